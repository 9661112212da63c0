/*
 * Dialog button handler that only dismisses the dialog; the activity passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.BaseActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(BaseActivity baseActivity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
