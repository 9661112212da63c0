package unnamed;

import android.content.DialogInterface;

/**
 * Alert button of AddressDeleteErrorRunnable that only closes the alert.
 */
final class DeleteErrorDismissListener implements DialogInterface.OnClickListener {
	DeleteErrorDismissListener(AddressDeleteErrorRunnable owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
