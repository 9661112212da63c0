package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.net.URLEncoder;

/**
 * Tells the server that a web page finished loading in the app (its visit count).
 */
public final class PageFinishTask extends AsyncTask {
	private final Context context;
	private final String url;
	private final int kind;

	public PageFinishTask(Context context, String url, int kind) {
		this.context = context;
		this.url = url;
		this.kind = kind;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			return AddressRepository.call(context, "/utility/PageFinish", "url=" + URLEncoder.encode(url, "UTF-8") + "&kind=" + kind);
		} catch (Exception e) {
			AddressRepository.log(String.valueOf(e));
			return null;
		}
	}
}
