package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the dialog.
 */
final class DismissListener implements DialogInterface.OnClickListener {
	DismissListener(Object owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
