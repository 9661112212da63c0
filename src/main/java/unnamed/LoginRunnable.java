/*
 * Performs the login request off the UI thread. It sends the username in the URL and the password
 * in the POST body to the UserLogin page, then wraps the reply in an HttpResult. On success it
 * stores the token and username, then returns RESULT_OK to the caller. On failure or exception it
 * posts a runnable to the activity's handler so the UI thread can report it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2720512.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {

    final LoginClickListener listener;

    private String username;
    private String password;

    LoginRunnable(LoginClickListener listener, String username, String password) {
        this.listener = listener;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        try {
        	LoginActivity activity = listener.parent.activity;
        	// Encoding happens when the values are appended. The password goes in the POST body,
        	// not the URL.
        	String url = new StringBuilder(ServerConfig.getBaseUrl(activity, ""))
            .append("/passport/UserLogin.")
            .append(ServerConfig.pageSuffix)
            .append("?u=")
            .append(URLEncoder.encode(username))
            .append(ServerConfig.getCommonParams(activity))
            .toString();
            
            HttpResult httpResult = new HttpResult(HttpClient.request(activity, url,
                     "p=" + URLEncoder.encode(password), 0, false, true));
            // On success no message is posted; the screen simply closes.
            if (httpResult.status.success) {
                // The token is kept in two places. ServerConfig.loginStr serves this process, and
                // "loginstr" in the "login" preferences persists across restarts.
                ServerConfig.loginStr = httpResult.token;
                SharedPreferences.Editor editor = listener.parent.activity
                        .getSharedPreferences("login", Context.MODE_PRIVATE)
                        .edit();
                editor.putString("loginstr", httpResult.token);
                editor.putString("username", username);
                // The password is stored as an empty string, so the typed password is never kept.
                editor.putString("password", "");
                editor.commit();
                // setResult comes before finish so the activity that started the login receives
                // RESULT_OK.
                listener.parent.activity.setResult(Activity.RESULT_OK);
                listener.parent.activity.finish();
            } else {
            	// The whole HttpResult is handed over, not just its message, so
            	// LoginResultRunnable can read any part of the failed reply.
            	LoginActivity.getHandler(listener.parent.activity).post(
                    new LoginResultRunnable(this, httpResult));
            }
        } catch (Exception e) {
        	// Exceptions from building the request, the network call or parsing all end up here.
        	LoginActivity.getHandler(listener.parent.activity).post(
                    new LoginErrorRunnable(this, e));
        }
    }

}
