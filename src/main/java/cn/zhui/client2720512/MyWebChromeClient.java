package cn.zhui.client2720512;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of the app's web views: a page's file field opens the chooser through the
 * openFileChooser methods that the subclasses fill in; other events go to the wrapped client.
 */
public class MyWebChromeClient extends WebChromeClient {
	private final WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	public void openFileChooser(ValueCallback uploadMsg) {
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
	}

	/** What the system calls for a file field: a field that takes images asks for a picture, any other for a file. */
	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
		ValueCallback<Uri> picked = uri -> filePathCallback.onReceiveValue(uri == null ? null : new Uri[] { uri });
		String accept = String.join(",", params.getAcceptTypes());
		if (accept.contains("image"))
			openFileChooser(picked, accept, "");
		else
			openFileChooser(picked);
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (client != null)
			client.onProgressChanged(view, newProgress);
	}
}
