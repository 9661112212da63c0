/*
 * A WebView client for the image viewer that reports load errors as a long toast and otherwise
 * keeps the default page handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2720512.ImageViewerActivity;
import cn.zhui.client2720512.R;

public final class ErrorWebViewClient extends WebViewClient
{
	private ImageViewerActivity activity;

	public ErrorWebViewClient(ImageViewerActivity activity)
	{
		super();
		this.activity = activity;
	}	
	
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		// The toast shows the connect-fail string plus the WebView's error description; the failed
		// page is neither retried nor replaced.
		Toast.makeText(activity, activity.getString(R.string.toast_connect_fail) + ": " + description, Toast.LENGTH_LONG).show();
	}

	public final void onPageFinished(WebView view, String url)
	{
		// Only defers to the default implementation.
		super.onPageFinished(view, url);
	}
}
