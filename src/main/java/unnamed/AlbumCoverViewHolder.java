package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2720512.view.WeShopAlbumCoverView;

/**
 * The views of one album cover row.
 */
final class AlbumCoverViewHolder {
	ImageView cover;
	TextView title;

	AlbumCoverViewHolder(WeShopAlbumCoverView view) {
	}
}
