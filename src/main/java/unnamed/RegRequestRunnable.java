/*
 * Sends the registration request built from the submitted fields and stores the login on success.
 * Phone and email are added to the query only when they are non-empty. On a success status it
 * saves the returned token in ServerConfig.loginStr and in the login preferences, together with
 * the username and an empty stored password, then closes the activity with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.RegActivity;

import java.net.URLEncoder;

final class RegRequestRunnable implements Runnable {
    private RegSubmitClickListener parent;
    private String userName;
    private String password;
    private String phone;
    private String email;

    RegRequestRunnable(RegSubmitClickListener parent, String userName, String password, String phone, String email) {
        this.parent = parent;
        this.userName = userName;
        this.password = password;
        this.phone = phone;
        this.email = email;
    }

    /**
     * Runs on a background thread. A non-success status shows the server's message and an exception
     * the loading failure, each as a toast on the UI thread; the form stays open.
     */
    public final void run() {
        try {
            RegActivity regActivity = this.parent.layout.activity;
            // Username and password are URL-encoded, the password in the POST body; the common
            // parameters follow the username.
            String url = ServerConfig.getBaseUrl(regActivity, "") + "/passport/UserReg." + ServerConfig.pageSuffix + "?UserName=" + URLEncoder.encode(this.userName) + ServerConfig.getCommonParams(regActivity);
            // An empty or null phone adds nothing. A form with only a username and password
            // therefore sends just UserName, the common parameters and the password body.
            if (!(this.phone == null || this.phone.equals(""))) {
                url = url + "&UserPhone=" + URLEncoder.encode(this.phone);
            }
            if (!(this.email == null || this.email.equals(""))) {
                url = url + "&UserEmail=" + URLEncoder.encode(this.email);
            }
            HttpResult httpResult = new HttpResult(HttpClient.request(regActivity, url, "PassWord=" + URLEncoder.encode(this.password), 0, false, true));
            if (httpResult.status.success) {
                // Keeping the token in memory and in preferences makes both hold the same login;
                // LogoutSuccessRunnable clears both.
                ServerConfig.loginStr = httpResult.token;
                SharedPreferences.Editor edit = this.parent.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                edit.putString("loginstr", httpResult.token);
                edit.putString("username", this.userName);
                // Because the stored password is empty, UserInfoView later shows the password hint
                // instead of a value.
                edit.putString("password", "");
                edit.commit();
                this.parent.layout.activity.setResult(Activity.RESULT_OK);
                this.parent.layout.activity.finish();
            } else {
                final String message = httpResult.status.message;
                regActivity.runOnUiThread(() -> Toast.makeText(regActivity, message, Toast.LENGTH_SHORT).show());
            }
        } catch (Exception e) {
            e.printStackTrace();
            RegActivity regActivity = this.parent.layout.activity;
            // No server message is available here, so a fixed resource string is shown.
            regActivity.runOnUiThread(() -> Toast.makeText(regActivity, R.string.errortips6, Toast.LENGTH_SHORT).show());
        }
    }
}
