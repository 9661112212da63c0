package unnamed;

import android.content.DialogInterface;

/**
 * The button of a page script's alert: closes it.
 */
final class JsAlertOkListener implements DialogInterface.OnClickListener {
	JsAlertOkListener(ContentChromeClient client) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
