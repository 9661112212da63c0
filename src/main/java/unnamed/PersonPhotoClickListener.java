/*
 * Click handler for a row's main photo. It starts ImageViewDialogActivity, passing the item's
 * photoId as SourceID and launching from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2720512.ImageViewDialogActivity;

final class PersonPhotoClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private AlbumItem item;

	PersonPhotoClickListener(final PersonDetailAdapter adapter, final AlbumItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(final View view) {
		final Intent intent = new Intent(adapter.activity,ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.photoId);
		adapter.activity.startActivity(intent);
	}
}
