/*
 * A chrome client that forwards page load progress to the image viewer's window progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2720512.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient
{
	private ImageViewerActivity activity;

	public ProgressChromeClient(ImageViewerActivity activity)
	{
		super();
		this.activity = activity;
	}	
	
	public final void onProgressChanged(WebView view, int progress)
	{
		// WebView reports 0 to 100, while Activity.setProgress takes 0 to 10000, so the value is
		// scaled by 100. For example, 45 becomes 4500.
		activity.setProgress(progress * 100);
	}
}
