package unnamed;

import android.content.DialogInterface;

/**
 * Alert button of AddressListLoadTask that only closes the alert.
 */
final class ListErrorDismissListener implements DialogInterface.OnClickListener {
	ListErrorDismissListener(AddressListLoadTask owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
