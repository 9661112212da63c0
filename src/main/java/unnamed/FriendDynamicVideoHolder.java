/*
 * Holds the views of one row. The constructor ignores its argument and stores nothing, so each
 * field stays null until code in the same package assigns it, since the fields are
 * package-private.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2720512.component.RoundImageView;
import cn.zhui.client2720512.view.WeShopFriendDynamicView;

/**
 * Row views of a video entry (type 5), filled by FriendDynamicAdapter.
 */
public final class FriendDynamicVideoHolder {
    
    RoundImageView headImage;
    TextView stateView;
    TextView nameView;
    TextView timeView;
    TextView titleView;
    LinearLayout animLayout;
    ImageView videoImage;
    TextView videoTime;
    LinearLayout videoLayout;
    
    FriendDynamicVideoHolder(WeShopFriendDynamicView view) {}
    
}
