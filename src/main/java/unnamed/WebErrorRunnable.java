package unnamed;

import android.widget.Toast;

/**
 * Tells that a web page of a content page failed to load, with the web view's description.
 */
final class WebErrorRunnable implements Runnable {
	private ContentShowWebViewClient client;
	private String description;

	WebErrorRunnable(ContentShowWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	public final void run() {
		Toast.makeText(client.view.context, description, Toast.LENGTH_LONG).show();
	}
}
