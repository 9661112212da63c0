/*
 * WebView client for the content view. It routes link clicks, keeps the view's own back and
 * forward stacks, and restores image loading when a page finishes. AddressRepository.parseUrl
 * decides each link: in-app links update url or NavID and start view.loadContent on a new thread,
 * action links dispatch an item from the page result, and original-site links are left to the
 * WebView. Errors and load starts are posted to view.mHandler for the UI thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.ContentShowView;

public final class ContentShowWebViewClient extends WebViewClient {

	final ContentShowView view;
	private PageResult pageResult;

	public ContentShowWebViewClient(final ContentShowView v,
			final PageResult result) {
		view = v;
		pageResult = result;
	}

	@Override
	public final void onReceivedSslError(final WebView view,
			final SslErrorHandler handler,
			final SslError error) {
		// An SSL error cancels the load rather than proceeding.
		handler.cancel();
	}

	@Override
	public final void onReceivedError(final WebView view, final int errorCode,
			final String description, final String failingUrl) {
		this.view.mHandler.post(new WebErrorRunnable(this, description));

	}

	@Override
	public final void onPageStarted(final WebView v, final String url,
			final Bitmap favicon) {
		AddressRepository.log("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public final void doUpdateVisitedHistory(final WebView webview,
			final String url, final boolean isReload) {
		// isReload is true on a reload, which leaves both stacks alone; any new navigation clears
		// forward history.
		if (!isReload) {
			view.historyforward.clear();
			// A URL is pushed onto the back stack only when the last parsed link was an
			// original-site URL and the URL either lacks "Jump.aspx?" or lies outside the
			// configured base URL.
			if (view.IsOrgURL
					&& (url.indexOf("Jump.aspx?") < 0 || !url
							.startsWith(ServerConfig.getBaseUrl(webview.getContext(),
									""))))// 如果该网址是原来的网址，则压入堆栈

			{
				view.historyback.push(new HistoryEntry(url, false, true));
			}
		}

	}

	@Override
	public final void onPageFinished(final WebView v, final String url) {
		AddressRepository.log("ZhuiDebug", "onPageFinished");
		// Undoes the image blocking set before the HTML was loaded.
		v.getSettings().setBlockNetworkImage(false);
		v.getSettings().setLoadsImagesAutomatically(true);
		// Forward shows as available if the view's own forward stack holds more than one entry or
		// the WebView itself can go forward.
		if (view.historyforward.size() > 1 || view.webView.canGoForward()) {
			view.forward.setImageResource(R.drawable.forward);// icon_can_forward
		} else {
			view.forward.setImageResource(R.drawable.forward_no);// icon_no_forward
		}
		new PageFinishTask(view.context, url, 0).execute();
		super.onPageFinished(v, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView v,
			final String url) {

		final UrlResult urlResult = AddressRepository.parseUrl(view.context, url);
		view.IsOrgURL = urlResult.isOrgUrl;
		if (urlResult.loadInApp) {
			if ((!urlResult.url.equals(""))) {
				view.url = urlResult.url;
			}
			if (!urlResult.navId.equals("")) {
				view.NavID = urlResult.navId;
			}
			new Thread(view.loadContent).start();
			view.mHandler.post(new ContentLoadStartedRunnable(this));
		} else {
			if (urlResult.action == UrlAction.ACTION) {
				// actionParam is parsed as an index into the page's action items. An index past
				// the end is ignored, and a non-numeric value makes parseInt throw.
				if (pageResult.actionItems
						.size() > Integer
						.parseInt(urlResult.actionParam)) {
					final ActionItem ai = (ActionItem) pageResult.actionItems
							.get(

							Integer
									.parseInt(urlResult.actionParam));
					ActionDispatcher.dispatch(view.context,ai, null);
				}

			} else if (urlResult.isOrgUrl) {
				// Returning false lets the WebView load original-site URLs itself.
				super.shouldOverrideUrlLoading(v, url);
				return false;
			} else if (urlResult.action == UrlAction.ACTIONGROUP) {
				final int actionGroupID = Integer
						.parseInt(urlResult.actionParam);
				// The group ID is fed back to parseUrl as an actionitems: URL.
				AddressRepository.parseUrl(view.context,
						"actionitems:" + actionGroupID);
				return true;
			}
		}
		// Every other path returns true, so the WebView does not load those URLs itself.
		return true;
	}
}
