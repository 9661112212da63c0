/*
 * Performs the username change off the UI thread. It sends the new name in the URL and the
 * password in the POST body to the UserNameEdit page, then wraps the reply in an HttpResult. It
 * posts the status message to the activity's handler. On success it replaces the login token and
 * saved username with the new values and closes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2720512.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameRunnable implements Runnable {

	final ChangeUsernameClickListener listener;
	
	ChangeUsernameRunnable(ChangeUsernameClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		try {
			String password = listener.passwordField.getText().toString();
        	String newUsername = listener.nameField.getText().toString();
        	ChangeUsernameActivity activity = listener.parent.activity;
        	// The new name is a URL-encoded query value and the session suffix goes last; the
        	// password goes URL-encoded in the POST body.
        	String url = new StringBuilder(ServerConfig.getBaseUrl(activity, ""))
        	    .append("/passport/UserNameEdit.")
                .append(ServerConfig.pageSuffix)
                .append("?NewUserName=")
                .append(URLEncoder.encode(newUsername))
                .append(ServerConfig.getCommonParams(activity))
                .toString();

        	HttpResult httpResult = new HttpResult(
        			HttpClient.request(activity, url, "PassWord=" + URLEncoder.encode(password), 0, false, true));
        	String message = httpResult.status.message;
        	// The message is posted before the success check, so the user sees the server's text
        	// whether or not the change worked.
        	ChangeUsernameActivity.getHandler(activity).post(new UsernameResultRunnable(this, message));
        	if (httpResult.status.success) {
        		// A successful rename returns a fresh token. It replaces the in-memory
        		// ServerConfig.loginStr and the "loginstr" value in the "login" preferences, so
        		// later requests use it.
        		ServerConfig.loginStr = httpResult.token;
        		SharedPreferences.Editor editor = listener.parent.activity
                        .getSharedPreferences("login", Context.MODE_PRIVATE)
                        .edit();
        		editor.putString("loginstr", httpResult.token);
        		// The saved username is the text typed by the user, not a value read back from the
        		// reply.
        		editor.putString("username", newUsername);
        		editor.commit();
        		listener.parent.activity.finish();
        	}
		} catch (Exception e) {
			// Any exception is handed to the UI thread as a UsernameErrorRunnable, and no
			// preferences are changed.
			ChangeUsernameActivity.getHandler(listener.parent.activity).post(new UsernameErrorRunnable(this, e));
		}
	}

}
