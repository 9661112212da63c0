package unnamed;

import cn.zhui.client2720512.R;

/**
 * After an in-app page loaded: its title goes to the header, and the forward button shows whether
 * there is a page to go forward to.
 */
final class PageFinishedRunnable implements Runnable {
	private final InnerWebViewClient client;

	PageFinishedRunnable(InnerWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		new InnerTitleCallback(client.view).handle();
		boolean ahead = client.view.historyforward.size() > 1 || client.view.webView.canGoForward();
		client.view.forward.setImageResource(ahead ? R.drawable.forward_enable : R.drawable.forward);
	}
}
