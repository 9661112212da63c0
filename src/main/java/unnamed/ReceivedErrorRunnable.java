package unnamed;

import android.widget.Toast;

/**
 * Tells that the in-app page failed to load, with the web view's description.
 */
final class ReceivedErrorRunnable implements Runnable {
	private final InnerWebViewClient client;
	private final String description;

	ReceivedErrorRunnable(InnerWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		Toast.makeText(client.view.context, description, Toast.LENGTH_LONG).show();
	}
}
