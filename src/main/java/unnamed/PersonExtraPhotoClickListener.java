/*
 * Click handler for the order block's product image. It opens ImageViewDialogActivity with the
 * extra's photoId as the SourceID extra, using the adapter's activity as context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2720512.ImageViewDialogActivity;

final class PersonExtraPhotoClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private AlbumExtra extra;

	PersonExtraPhotoClickListener(final PersonDetailAdapter adapter,
			final AlbumExtra extra) {
		this.adapter = adapter;
		this.extra = extra;
	}

	@Override
	public final void onClick(final View view) {
		final Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", extra.photoId);
		adapter.activity.startActivity(intent);
	}
}
