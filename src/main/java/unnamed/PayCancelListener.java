package unnamed;

import android.content.DialogInterface;

/**
 * Gives up the card payment; the pay screen stays open for another option.
 */
final class PayCancelListener implements DialogInterface.OnClickListener {
	PayCancelListener(PayTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
