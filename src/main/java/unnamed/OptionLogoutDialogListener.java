/*
 * On a dialog button press, shows the progress dialog and starts LogoutRunnable on a new thread.
 * That runnable posts either the success or the failure runnable, and both of them dismiss the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.OptionListActivity;

final class OptionLogoutDialogListener implements DialogInterface.OnClickListener {
    final OptionListHost parent;

    OptionLogoutDialogListener(OptionListHost host) {
        this.parent = host;
    }

    public final void onClick(DialogInterface dialog, int which) {
        OptionListActivity.getProgressDialog(this.parent.owner.activity).show();
        new Thread(new LogoutRunnable(this)).start();
    }
}
