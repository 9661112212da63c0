/*
 * Download listener that asks the user to confirm in a dialog instead of starting the download.
 * The positive button gets a DownloadConfirmListener holding the requested url, and the negative
 * button gets a DownloadCancelListener. The user agent, MIME type and length are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.InnerWebView;

public final class DownloadStartListener implements DownloadListener {
	final InnerWebView view;

	public DownloadStartListener(InnerWebView webView) {
		this.view = webView;
	}

	@Override
	public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(this.view.context).setIcon(R.drawable.tips).setTitle(R.string.alerttitle).setMessage(R.string.alerttext1).setPositiveButton(R.string.alertok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.alertcancel, new DownloadCancelListener(this)).show();
	}
}
