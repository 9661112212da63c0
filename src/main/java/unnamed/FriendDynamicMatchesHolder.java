/*
 * A plain holder for the views of one matches row. The constructor keeps nothing of its argument,
 * so each field stays null until other code in the package assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2720512.component.RoundImageView;
import cn.zhui.client2720512.view.WeShopFriendDynamicView;

/**
 * Row views of a matches entry (type 2), filled by FriendDynamicAdapter.
 */
public final class FriendDynamicMatchesHolder {
    
    RoundImageView headImage;
    TextView stateView;
    TextView nameView;
    TextView timeView;
    TextView titleView;
    LinearLayout animLayout;
    ImageView firstImage;
    ImageView secondImage;
    ImageView thirdImage;
    TextView firstLabel;
    TextView secondLabel;
    TextView thirdLabel;
    /**
     * Only the second and third pictures have a marker view; the first has none.
     */
    ImageView secondMarker;
    ImageView thirdMarker;
    
    FriendDynamicMatchesHolder(WeShopFriendDynamicView view) {}
    
}
