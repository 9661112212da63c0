package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2720512.BaseActivity;

/**
 * Fetches the tab picture that the app has no drawable for (named "tab_" + tab type) from the
 * server and sets it as the background of a row's tab strip.
 */
final class TabBackgroundLoader extends AsyncTask {
	private BaseActivity activity;
	private RelativeLayout strip;
	private String name;

	TabBackgroundLoader(BaseActivity activity, RelativeLayout strip, String name) {
		this.activity = activity;
		this.strip = strip;
		this.name = name;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			return HttpClient.loadBitmap(activity, AddressRepository.buildImageUrl(activity, name, 40));
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (result != null)
			strip.setBackground(new BitmapDrawable(activity.getResources(), (Bitmap) result));
	}
}
