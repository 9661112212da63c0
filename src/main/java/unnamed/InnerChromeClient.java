/*
 * Chrome client for InnerWebView that works like the content view's client. File-upload requests
 * open a system chooser with request code 1, and InnerActivityResultListener returns the result
 * through mUploadMessage. JavaScript alerts appear as a native dialog.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2720512.MyWebChromeClient;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.InnerWebView;

//webView事件监听
public final class InnerChromeClient extends MyWebChromeClient {
	private InnerWebView innerWebView;

	public InnerChromeClient(InnerWebView webView, WebChromeClient client) {
		super(client);
		this.innerWebView = webView;
	}

	// 选择相册
	@Override
	@TargetApi(7)
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		// The two- and three-argument variants replace any pending callback and limit the chooser
		// to images.
		this.innerWebView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		this.innerWebView.context.startActivityForResult(Intent.createChooser(i, innerWebView.context.getString(R.string.choosepic)), 1);
	}

	@Override
	@TargetApi(7)
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		this.innerWebView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		this.innerWebView.context.startActivityForResult(Intent.createChooser(i, innerWebView.context.getString(R.string.choosepic)), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {
		// This chooser is skipped while a callback is pending and becomes available again once the
		// result listener resets mUploadMessage to null. It accepts any MIME type.
		if (this.innerWebView.mUploadMessage == null) {
			this.innerWebView.mUploadMessage = uploadMsg;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			this.innerWebView.context.startActivityForResult(Intent.createChooser(i, innerWebView.context.getString(R.string.choosefile)), 1);
		}
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		// This dialog can be cancelled by back or an outside touch, and its button uses
		// DismissListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(this.innerWebView.context).setTitle(R.string.alerttitle).setMessage(message).setNegativeButton(R.string.str_common_concerned, new DismissListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// Cancelling the JsResult right away and returning true lets the page script continue and
		// suppresses WebView's own alert.
		result.cancel();
		return true;
	}
}
