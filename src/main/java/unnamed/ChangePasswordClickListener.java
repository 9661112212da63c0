/*
 * Click handler for the change-password OK button. It keeps the layout and both password fields so
 * that ChangePasswordRunnable can read them. Each click starts a new thread running that runnable.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2720512.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {

	final ChangePasswordLayout parent;
	final EditText oldPasswordField;
	final EditText newPasswordField;
	
	ChangePasswordClickListener(ChangePasswordLayout layout, ChangePasswordActivity activity, EditText oldField, EditText newField) {
		parent = layout;
		oldPasswordField = oldField;
		newPasswordField = newField;
	}

	@Override
	public final void onClick(View v) {
		// No guard exists against repeated clicks: each click starts its own thread and sends its
		// own request.
		Thread passwordEditThread = new Thread(new ChangePasswordRunnable(this));
		passwordEditThread.start();
	}

}
