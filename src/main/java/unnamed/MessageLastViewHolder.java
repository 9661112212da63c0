/*
 * Plain holder for one row's views in the latest-messages list; the constructor ignores its
 * argument and stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2720512.view.WeShopMessageLastListView;

public final class MessageLastViewHolder {
    
    TextView count;
    ImageView icon;
    TextView name;
    TextView time;
    TextView content;
    
    MessageLastViewHolder(WeShopMessageLastListView view) {}
    
}
