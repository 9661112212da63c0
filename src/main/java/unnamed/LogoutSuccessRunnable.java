package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client2720512.MyApplication;
import cn.zhui.client2720512.OptionListActivity;
import cn.zhui.client2720512.R;

final class LogoutSuccessRunnable implements Runnable {
    private LogoutRunnable parent;

    LogoutSuccessRunnable(LogoutRunnable logoutRunnable) {
        this.parent = logoutRunnable;
    }

    /**
     * Clears the global login flag, the login token and the stored login, and returns result code 10099 with isFromUserInfo. The dialog
     * is dismissed after finish(), which does not destroy the activity immediately.
     */
    public final void run() {
        MyApplication.loggedIn = false;
        ServerConfig.loginStr = "";
        this.parent.parent.parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "").commit();
        Intent intent = new Intent();
        intent.putExtra("isFromUserInfo", this.parent.parent.parent.owner.activity.fromUserInfo);
        this.parent.parent.parent.owner.activity.setResult(10099, intent);
        Toast.makeText(this.parent.parent.parent.owner.activity, this.parent.parent.parent.owner.activity.getString(R.string.userinfo_logout_success), Toast.LENGTH_SHORT).show();
        this.parent.parent.parent.owner.activity.finish();
        OptionListActivity.getProgressDialog(this.parent.parent.parent.owner.activity).dismiss();
    }
}
