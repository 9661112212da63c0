/*
 * Opens AlbumActivity for the album at the position fixed when the listener was made, sending the
 * album's images after the first as "piclist" and an ActionItem that carries the album name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2720512.AlbumActivity;

/**
 * A tap on an album cover: pages through the album's pictures.
 */
final class AlbumClickListener implements View.OnClickListener {
	private final AlbumCoverAdapter adapter;
	private final int position;

	AlbumClickListener(AlbumCoverAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		AlbumCover album = (AlbumCover) adapter.items.get(position);
		Intent intent = new Intent(adapter.activity, AlbumActivity.class);
		// Math.min keeps an empty list from throwing: zero images give the range 0..0 and an empty
		// array, while [a, b, c] sends [b, c].
		intent.putExtra("piclist", (String[]) album.images.subList(Math.min(1, album.images.size()), album.images.size()).toArray(new String[0]));
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200002;
		actionItem.title = album.name;
		intent.putExtra("ActionItem", actionItem);
		adapter.activity.startActivity(intent);
	}
}
