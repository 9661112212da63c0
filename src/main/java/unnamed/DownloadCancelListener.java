package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/**
 * Cancel of a download's question: nothing is downloaded.
 */
public final class DownloadCancelListener implements DialogInterface.OnClickListener {
	public DownloadCancelListener(DownloadListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
