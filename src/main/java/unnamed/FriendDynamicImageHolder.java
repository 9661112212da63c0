package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2720512.component.LayoutImageView;
import cn.zhui.client2720512.component.RoundImageView;
import cn.zhui.client2720512.view.WeShopFriendDynamicView;

/**
 * Row views for an entry with an image area and a like icon. Every field starts null.
 */
public final class FriendDynamicImageHolder {
    
    LinearLayout contentLayout;
    RoundImageView avatar;
    TextView name;
    TextView time;
    TextView content;
    TextView source;
    LinearLayout imageLayout;
    LayoutImageView imageGrid;
    ImageView iconLike;
    
    FriendDynamicImageHolder(WeShopFriendDynamicView view) {}
    
}
