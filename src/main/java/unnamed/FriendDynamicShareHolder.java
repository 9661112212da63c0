/*
 * Holds the views of one share row: FriendDynamicAdapter fills all eight fields from the
 * friend_dynamic_share layout when it inflates a row and stores this holder as its tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2720512.component.RoundImageView;
import cn.zhui.client2720512.view.WeShopFriendDynamicView;

/**
 * 图片文本行holder
 */
public final class FriendDynamicShareHolder {
	RoundImageView headImage;
	TextView stateView;
	TextView nameView;
	TextView timeView;
	TextView titleView;
	LinearLayout animLayout;
	ImageView shareImage;
	TextView remarkView;

	FriendDynamicShareHolder(WeShopFriendDynamicView view) {
	}
}
