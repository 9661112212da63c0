package unnamed;

import android.content.DialogInterface;

/**
 * The cancel button of UserInfoView's log-out confirmation: closes the dialog.
 */
final class LogoutCancelClickListener implements DialogInterface.OnClickListener {
	LogoutCancelClickListener(UserInfoLogoutClickListener parent) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
