/*
 * A plain holder for the views of one tag row. Its constructor stores nothing, so all fields start
 * null and are set by other code in the package.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2720512.component.LayoutImageView;
import cn.zhui.client2720512.component.RoundImageView;
import cn.zhui.client2720512.view.WeShopFriendDynamicView;

/**
 * Row views of a tag entry (type 4), filled by FriendDynamicAdapter.
 */
public final class FriendDynamicTagHolder {
    
    RoundImageView headImage;
    TextView stateView;
    TextView nameView;
    TextView timeView;
    TextView titleView;
    LinearLayout animLayout;
    LinearLayout contentLayout;
    ImageView tagImage;
    /**
     * A tag row holds its pictures in one LayoutImageView rather than in separate ImageView slots.
     */
    LayoutImageView imageGrid;
    
    FriendDynamicTagHolder(WeShopFriendDynamicView view) {}
    
}
