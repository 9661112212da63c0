package unnamed;

import android.content.DialogInterface;

/**
 * Alert button of CitySelectRunnable that only closes the alert.
 */
final class CityEmptyClickListener implements DialogInterface.OnClickListener {
	CityEmptyClickListener(CitySelectRunnable owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
