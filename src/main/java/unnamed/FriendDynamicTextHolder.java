package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2720512.component.RoundImageView;
import cn.zhui.client2720512.view.WeShopFriendDynamicView;

/**
 * Row views for a text entry with like, comment and share icons. Every field starts null.
 */
public final class FriendDynamicTextHolder {
    
    LinearLayout contentLayout;
    RoundImageView avatar;
    TextView name;
    TextView time;
    TextView content;
    TextView source;
    ImageView iconLike;
    ImageView iconComment;
    ImageView iconShare;
    LinearLayout actionLayout;
    
    FriendDynamicTextHolder(WeShopFriendDynamicView view) {}
    
}
