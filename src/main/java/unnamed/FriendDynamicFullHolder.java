package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2720512.component.RoundImageView;
import cn.zhui.client2720512.view.WeShopFriendDynamicView;

/**
 * Row views for an entry with like, comment, share, more and favorite icons and their counts.
 * Every field starts null.
 */
public final class FriendDynamicFullHolder {
    
    LinearLayout contentLayout;
    RoundImageView avatar;
    TextView name;
    TextView time;
    TextView content;
    TextView source;
    ImageView iconLike;
    ImageView iconComment;
    ImageView iconShare;
    ImageView iconMore;
    ImageView iconFavorite;
    TextView likeCount;
    TextView commentCount;
    TextView shareCount;
    
    FriendDynamicFullHolder(WeShopFriendDynamicView view) {}
    
}
