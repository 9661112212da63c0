/*
 * A dialog click listener that keeps no state and does nothing when clicked.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.ShareActivity;

public final class ShareDialogClickListener implements DialogInterface.OnClickListener {
    public ShareDialogClickListener(ShareActivity activity) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
