/*
 * Reads the Status flag, UIControl code, ActionItem and ReturnCode message from the intent, then
 * shows a non-cancelable alert with that message and one positive button. The click goes to
 * DialogClickListener and keys go to BackKeyListener. Both receive this activity and read its
 * mode, code and action through the static getters.
 */
package cn.zhui.client2720512.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.zhui.client2720512.R;

import unnamed.ActionItem;
import unnamed.BackKeyListener;
import unnamed.DialogClickListener;

/**
 * The server's message with its action, as a dialog of its own: Status true means its button
 * returns UIControl as the result, otherwise the button runs the action.
 */
public final class AlertDialogActivity extends Activity {
	private boolean resultMode;
	private int resultCode;
	private ActionItem action;
	public AlertDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing Status reads as false and a missing UIControl as 0.
		resultMode = getIntent().getBooleanExtra("Status", false);
		resultCode = getIntent().getIntExtra("UIControl", 0);
		action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// The button shows the action's title only when an action exists and its title is
		// non-empty; otherwise it shows str_common_concerned.
		String label = action != null && action.title.length() > 0 ? action.title : getString(R.string.str_common_concerned);
		// setCancelable(false) keeps back and outside taps from closing the dialog on their own,
		// while key events still reach BackKeyListener.
		dialog = new AlertDialog.Builder(this).setIcon(R.drawable.icon_info).setTitle(R.string.str_err_warning)
				.setMessage(getIntent().getStringExtra("ReturnCode")).setPositiveButton(label, new DialogClickListener(this))
				.setOnKeyListener(new BackKeyListener(this)).setCancelable(false).show();
	}

	public static boolean isResultMode(AlertDialogActivity activity) {
		return activity.resultMode;
	}

	public static int getResultCode(AlertDialogActivity activity) {
		return activity.resultCode;
	}

	public static ActionItem getAction(AlertDialogActivity activity) {
		return activity.action;
	}
}
