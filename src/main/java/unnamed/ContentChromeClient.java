/*
 * Chrome client for a ContentShowView that sends page file-upload requests to a system chooser and
 * replaces JavaScript alerts with a native dialog. Each chooser variant stores the page's
 * ValueCallback in the view's mUploadMessage and starts the chooser with request code 1. Whatever
 * receives that activity result must pass the chosen Uri to the stored callback.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2720512.MyWebChromeClient;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.ContentShowView;

//webView事件监听
public final class ContentChromeClient extends MyWebChromeClient {
	private ContentShowView view;

	public ContentChromeClient(ContentShowView csv, WebChromeClient client) {
		super(client);
		this.view = csv;
	}

	// 选择相册
	@Override
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType, String capture) {
		// The three- and two-argument variants overwrite any pending callback and always ask for
		// images only.
		this.view.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		this.view.context.startActivityForResult(Intent.createChooser(i,
				view.context.getString(R.string.choosepic)), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		this.view.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		this.view.context.startActivityForResult(Intent.createChooser(i,
				view.context.getString(R.string.choosepic)), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {
		// A chooser starts only when no callback is pending, so a second request while one is open
		// is ignored. This variant accepts any MIME type.
		if (this.view.mUploadMessage == null) {
			this.view.mUploadMessage = uploadMsg;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			this.view.context.startActivityForResult(Intent.createChooser(i,
					view.context.getString(R.string.choosefile)), 1);
		}
	}

	/**
	 * The alert text is shown in a dialog that back or an outside touch cannot dismiss, so the
	 * button is the only way to close it.
	 */
	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.view.context)
				.setTitle(R.string.alerttitle).setMessage(message)
				.setNegativeButton(R.string.str_common_concerned,
						new JsAlertOkListener(this));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// Cancelling the JsResult at once and returning true lets the page's script resume
		// immediately, and WebView shows no alert of its own.
		result.cancel();
		return true;
	}
}
