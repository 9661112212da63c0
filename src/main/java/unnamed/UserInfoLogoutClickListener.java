/*
 * Handles a tap on the logout entry of the user-info screen, choosing the dialog by the login
 * string captured when the view was built. An empty string offers login, registration or cancel;
 * any other string asks for logout confirmation with logout and cancel buttons.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.UserInfoActivity;

final class UserInfoLogoutClickListener implements View.OnClickListener {
    final UserInfoView parent;
    private String loginStr;

    UserInfoLogoutClickListener(UserInfoView parent, UserInfoActivity userInfoActivity, String loginStr) {
        this.parent = parent;
        this.loginStr = loginStr;
    }

    public final void onClick(View view) {
        // The string is read once, in UserInfoView, so a login made after the view was built is
        // seen only once the view is built again.
        if (this.loginStr.equals("")) {
            new AlertDialog.Builder(this.parent.activity).setIcon(R.drawable.icon).setTitle(R.string.app_name).setMessage(this.parent.activity.getString(R.string.userinfo_logout_no_login)).setPositiveButton(R.string.userinfo_button_login, new OpenLoginClickListener(this)).setNeutralButton(R.string.login_btn_reg, new RegisterClickListener(this)).setNegativeButton(R.string.login_button_cancel, new LoginCancelClickListener(this)).show();
        } else {
            new AlertDialog.Builder(this.parent.activity).setIcon(R.drawable.icon).setTitle(R.string.app_name).setMessage(R.string.userinfo_logout_confirm).setPositiveButton(R.string.userinfo_button_logout, new LogoutClickListener(this)).setNegativeButton(R.string.userinfo_button_cancel, new LogoutCancelClickListener(this)).show();
        }
    }
}
