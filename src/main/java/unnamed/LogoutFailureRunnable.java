/*
 * Runs on the activity handler after a refused or failed logout request. It shows the
 * logout-failure toast and dismisses the progress dialog that OptionLogoutDialogListener showed,
 * changing no login state.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2720512.OptionListActivity;
import cn.zhui.client2720512.R;

final class LogoutFailureRunnable implements Runnable {
    private LogoutRunnable parent;

    LogoutFailureRunnable(LogoutRunnable logoutRunnable) {
        this.parent = logoutRunnable;
    }

    public final void run() {
        Toast.makeText(this.parent.parent.parent.owner.activity, this.parent.parent.parent.owner.activity.getString(R.string.userinfo_logout_failure), Toast.LENGTH_SHORT).show();
        OptionListActivity.getProgressDialog(this.parent.parent.parent.owner.activity).dismiss();
    }
}
