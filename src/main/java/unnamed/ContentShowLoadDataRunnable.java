/*
 * Loads the view's generated HTML into its WebView with an empty base URL and network images
 * blocked. ContentShowWebViewClient.onPageFinished turns images back on.
 */
package unnamed;

import cn.zhui.client2720512.view.ContentShowView;

public final class ContentShowLoadDataRunnable implements Runnable {
	private ContentShowView view;

	public ContentShowLoadDataRunnable(final ContentShowView v) {
		view = v;
	}

	@Override
	public final void run() {
		try {
			view.webView.getSettings().setBlockNetworkImage(true);
			AddressRepository.log("ZhuiDebug", "ReadyLoadData");
			view.webView.loadDataWithBaseURL("", view.getHtml(),
					"text/html", "utf-8", "");
			AddressRepository.log("ZhuiDebug", "StartLoadData");
		} catch (Exception ex) {
		}
	}
}
