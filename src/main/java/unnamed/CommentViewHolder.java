/*
 * Bundles the widgets of one comment row; no field is assigned here, so each stays null until the
 * row's builder sets it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2720512.component.LayoutImageView;
import cn.zhui.client2720512.view.WeShopCommentListView;

/**
 * Caches one comment row's views; stored as the row's tag.
 */
public final class CommentViewHolder {
	ImageView avatar;
	TextView nameView;
	ImageView levelIcon;
	TextView timeView;
	/**
	 * Its max lines are toggled by CommentViewClickListener.
	 */
	TextView contentView;
	ImageView replyButton;
	TextView actionView;
	LayoutImageView images;
	TextView ratingText;
	LinearLayout ratingLayout;

	CommentViewHolder(WeShopCommentListView view) {
	}
}
