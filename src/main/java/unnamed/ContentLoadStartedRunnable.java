package unnamed;

/**
 * Shows the loading dialog when a link starts loading content in the page.
 */
final class ContentLoadStartedRunnable implements Runnable {
	private ContentShowWebViewClient client;

	ContentLoadStartedRunnable(ContentShowWebViewClient client) {
		this.client = client;
	}

	public final void run() {
		if (client.view.loading)
			client.view.progressDialog.show();
	}
}
