/*
 * Click handler for the change-username OK button. It keeps the layout, the password field and the
 * new-name field for ChangeUsernameRunnable. Each click starts a new thread running that runnable.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2720512.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener {

	final ChangeUsernameLayout parent;
	final EditText passwordField;
	final EditText nameField;
	
	ChangeUsernameClickListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity, EditText password, EditText name) {
		parent = layout;
		passwordField = password;
		nameField = name;
	}

	@Override
	public final void onClick(View v) {
		// No guard exists against repeated clicks, so each click starts a separate request thread.
		Thread usernameEditThread = new Thread(new ChangeUsernameRunnable(this));
		usernameEditThread.start();
	}

}
