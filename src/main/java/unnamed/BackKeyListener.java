/*
 * Closes an alert-dialog activity when Back is pressed on its dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client2720512.component.AlertDialogActivity;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    private AlertDialogActivity activity;

    public BackKeyListener(AlertDialogActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true for every key, so the dialog's own key handling never runs; Back first
     * dismisses the dialog, then finishes the activity.
     */
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            this.activity.finish();
        }

        return true;
    }
}
