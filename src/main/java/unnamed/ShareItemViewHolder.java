/*
 * Holds the icon and title views of one share row, so the adapter need not look them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2720512.ShareActivity;

public final class ShareItemViewHolder {
    ImageView icon;
    TextView label;

    ShareItemViewHolder(ShareActivity activity) {
    }
}
