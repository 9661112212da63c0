/*
 * Loads the detail page for the view's stored weibo info on the calling thread and stores the
 * result on the view. A failed response goes to the view's handler for HtmlPostRunnable to show. A
 * thrown exception goes to ErrorDialogRunnable, whose buttons reach back through this object's
 * view field.
 */
package unnamed;

import cn.zhui.client2720512.view.WeiboDetailPageView;

public final class HtmlLoadRunnable implements Runnable {
	final WeiboDetailPageView weiboView;

	public HtmlLoadRunnable(WeiboDetailPageView view) {
		this.weiboView = view;
	}

	@Override
	public final void run() {
		// The loading flag turns overlapping runs into no-ops. It is cleared on success and on
		// exceptions here, and by the view's showError after a response that reports failure.
		if (!WeiboDetailPageView.isLoading(this.weiboView)) {
			WeiboDetailPageView.setLoading(this.weiboView, true);
			AddressRepository.log("ZhuiDebug", "StartLoadingHtml");
			try {
				// The same info object supplies the ID, action ID and parameter, and is also
				// passed whole. The empty strings and the numbers 1, 0 and 200 are fixed for this
				// call.
				WeiboDetailPageView.setResult(this.weiboView,
						AddressRepository.loadPage(WeiboDetailPageView
								.getActivity(this.weiboView), WeiboDetailPageView
								.getWeiboInfo(this.weiboView).zid, WeiboDetailPageView
								.getWeiboInfo(this.weiboView).actionId, "",
								WeiboDetailPageView.getWeiboInfo(this.weiboView).actionParam, 1, 0,
								"", "", 200,
								WeiboDetailPageView.getWeiboInfo(this.weiboView), true));
				AddressRepository.log("ZhuiDebug", "EndLoadingHtml");
				if (!WeiboDetailPageView.getResult(this.weiboView).status.success) {
					WeiboDetailPageView.getHandler(this.weiboView).post(
							new HtmlPostRunnable(this,
									WeiboDetailPageView.getResult(this.weiboView).status));
				} else {
					// On success the page is rendered for the result's request page index before
					// the flag is cleared and the dialog closed.
					WeiboDetailPageView.setHtmlPage(this.weiboView, WeiboDetailPageView
							.getActivity(this.weiboView),
							WeiboDetailPageView.getResult(this.weiboView).request
									.pageIndex);
					WeiboDetailPageView.setLoading(this.weiboView, false);
					WeiboDetailPageView.getProgressDialog(this.weiboView).dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
				WeiboDetailPageView.setLoading(this.weiboView, false);
				WeiboDetailPageView.getProgressDialog(this.weiboView).dismiss();
				WeiboDetailPageView.getHandler(this.weiboView).post(
						new ErrorDialogRunnable(this, e));
			}
		}
	}
}
