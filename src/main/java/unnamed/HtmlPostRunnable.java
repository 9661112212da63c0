/*
 * Runs on the detail view's handler and passes the failed detail response to the view's showError,
 * together with the view's activity.
 */
package unnamed;

import cn.zhui.client2720512.view.WeiboDetailPageView;

final class HtmlPostRunnable implements Runnable {
	private HtmlLoadRunnable parent;
	private ApiResponse result;

	HtmlPostRunnable(HtmlLoadRunnable outer, ApiResponse result) {
		this.parent = outer;
		this.result = result;
	}

	@Override
	public final void run() {
		this.parent.weiboView.showError(WeiboDetailPageView.getActivity(this.parent.weiboView), this.result);
	}
}
