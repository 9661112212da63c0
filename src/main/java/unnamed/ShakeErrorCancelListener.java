package unnamed;

import android.content.DialogInterface;

/**
 * Closes the shake error dialog; the page can be shaken again.
 */
final class ShakeErrorCancelListener implements DialogInterface.OnClickListener {
	ShakeErrorCancelListener(ShakeErrorDialogRunnable runnable) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
