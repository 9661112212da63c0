package unnamed;

import android.content.DialogInterface;

/**
 * The cancel button of UserInfoView's log-in choice: closes the dialog.
 */
final class LoginCancelClickListener implements DialogInterface.OnClickListener {
	LoginCancelClickListener(UserInfoLogoutClickListener parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
