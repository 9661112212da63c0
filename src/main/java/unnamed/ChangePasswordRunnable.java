/*
 * Performs the password change off the UI thread. It reads both fields, posts them as a form to
 * the UserPswEdit page, and wraps the reply in a PasswordResult. The status message goes to the
 * activity's handler. On success it also clears the stored password and closes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2720512.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable implements Runnable {

	final ChangePasswordClickListener listener;
	
	ChangePasswordRunnable(ChangePasswordClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		try {
			String passwordOld = listener.oldPasswordField.getText().toString();
        	String passwordNew = listener.newPasswordField.getText().toString();
        	ChangePasswordActivity activity = listener.parent.activity;
        	// Both passwords are URL-encoded, so spaces and symbols survive as form values in the
        	// POST body; the URL holds the session suffix.
        	String url = new StringBuilder(ServerConfig.getBaseUrl(activity, ""))
        	    .append("/passport/UserPswEdit.")
        	    .append(ServerConfig.pageSuffix)
                .append("?")
                .append(ServerConfig.getCommonParams(activity))
                .toString();
        	String form = "OldPassWord=" + URLEncoder.encode(passwordOld) + "&NewPassWord=" + URLEncoder.encode(passwordNew);
        	
        	PasswordResult passwordResult = new PasswordResult(
        			HttpClient.request(activity, url, form, 0, false, true));
        	String message = passwordResult.status.message;
        	// The message is posted before success is checked, so the server's message is shown on
        	// both success and failure.
        	ChangePasswordActivity.getHandler(activity).post(new PasswordResultRunnable(this, message));
        	// On success the saved password in the "login" preferences is blanked. commit writes
        	// it before finish closes the screen.
        	if (passwordResult.status.success) {
        		SharedPreferences.Editor editor = listener.parent.activity
                        .getSharedPreferences("login", Context.MODE_PRIVATE)
                        .edit();
        		editor.putString("password", "");
        		editor.commit();
        		listener.parent.activity.finish();
        	}
		} catch (Exception e) {
			// Any exception, from the request or from reading the reply, reaches the UI thread as
			// a PasswordErrorRunnable instead of the result message.
			ChangePasswordActivity.getHandler(listener.parent.activity).post(new PasswordErrorRunnable(this, e));
		}
	}

}
