/*
 * Intercepts WebView download requests and asks for confirmation in an OK/cancel dialog. This
 * method starts no download itself; the URL goes only to the OK button's listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.ContentShowView;

/** 下载文件 */

public final class ContentShowDownloadListener implements DownloadListener {

	final ContentShowView view;

	public ContentShowDownloadListener(final ContentShowView v) {
		view = v;
	}

	@Override
	public final void onDownloadStart(final String url, final String userAgent,
			final String contentDisposition, final String mimetype,

			final long contentLength) {

		// The dialog is built on view.context, so that activity must still be showing.
		new AlertDialog.Builder(view.context)
				.setIcon(R.drawable.default_logo)
				.setTitle(R.string.software)
				.setMessage(
						view.context.getString(R.string.prompt_file_download))
				.setPositiveButton(R.string.ok,

				new DownloadConfirmListener(this, url)).setNegativeButton(R.string.cancel,

				new DownloadCancelListener(this)).show();
	}

}
