/*
 * Builds the login screen. It inflates the passport login layout into itself and finds the user
 * and password fields. It wires the login view to a LoginClickListener holding them, then sets the
 * activity's title. The activity is kept for the worker thread to reach through this layout.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2720512.LoginActivity;
import cn.zhui.client2720512.R;

public final class LoginLayout extends RelativeLayout {

	final LoginActivity activity;

	public LoginLayout(LoginActivity activity, Context c) {
		super(c);

		this.activity = activity;
		this.inflate(c, R.layout.layout_passport_login, this);
		EditText userField = (EditText) findViewById(R.id.passport_user);
		EditText passwordField = (EditText) findViewById(R.id.passport_password);
		TextView loginButton = (TextView) findViewById(R.id.passport_login);
		loginButton.setOnClickListener(new LoginClickListener(this, activity,
				userField, passwordField));

		activity.updateTitle(this.getResources().getString(
				R.string.user_settings_login), null);
	}
}
