package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2720512.component.RoundImageView;
import cn.zhui.client2720512.view.WeShopFriendDynamicView;

/**
 * Row views for an entry with a video cover and a duration. Every field starts null.
 */
public final class FriendDynamicVideoHolder {
    
    LinearLayout contentLayout;
    RoundImageView avatar;
    TextView name;
    TextView time;
    TextView content;
    TextView source;
    LinearLayout videoLayout;
    ImageView videoCover;
    TextView duration;
    
    FriendDynamicVideoHolder(WeShopFriendDynamicView view) {}
    
}
