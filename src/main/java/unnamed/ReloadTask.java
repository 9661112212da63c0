/*
 * Fetches an image page for source in the background, then shows a connection-failure toast, the
 * server's error, or the page in the viewer.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2720512.ImageViewerActivity;
import cn.zhui.client2720512.R;

/**
 * Loads the picture that source names, on a background thread, and shows it in the viewer.
 */
public final class ReloadTask extends AsyncTask {
	private final ImageViewerActivity activity;
	private final String source;

	public ReloadTask(ImageViewerActivity activity, String source) {
		this.activity = activity;
		this.source = source;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			return AddressRepository.getImagePage(activity, source);
		} catch (Exception e) {
			AddressRepository.log("ReloadTask", String.valueOf(e));
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		ImagePage page = (ImagePage) result;
		// Null means no reply; a reply whose status is not a success goes to the error display
		// with its message.
		if (page == null)
			Toast.makeText(activity, R.string.toast_connect_fail, Toast.LENGTH_LONG).show();
		else if (!page.status.success)
			ActionDispatcher.showError(activity, page.status.message, page.status);
		else
			activity.show(page);
	}
}
