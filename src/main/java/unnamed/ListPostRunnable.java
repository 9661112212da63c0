/*
 * Runs on the detail view's handler and shows a failed list response, or the one built after an
 * exception, through the view's showError.
 */
package unnamed;

import cn.zhui.client2720512.view.WeiboDetailPageView;

final class ListPostRunnable implements Runnable {
	private ListLoadRunnable parent;
	private ApiResponse result;

	ListPostRunnable(ListLoadRunnable outer, ApiResponse result) {
		this.parent = outer;
		this.result = result;
	}

	@Override
	public final void run() {
		this.parent.weiboView.showError(WeiboDetailPageView.getActivity(this.parent.weiboView), this.result);
	}
}
