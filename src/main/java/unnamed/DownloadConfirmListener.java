package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * OK of a download's question: hands the file's URL to the system, which downloads it.
 */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private final String url;

	public DownloadConfirmListener(DownloadListener owner, String url) {
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		((Dialog) dialog).getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
