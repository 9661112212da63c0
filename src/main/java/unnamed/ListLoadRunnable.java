/*
 * Loads a page of list entries for the detail view on the calling thread, using the view's page ID
 * in mode 1 and its page parameter in mode 2. Results go back through the view's handler: a failed
 * response to ListPostRunnable, a successful one to ListUpdateRunnable.
 */
package unnamed;

import cn.zhui.client2720512.view.WeiboDetailPageView;

public final class ListLoadRunnable implements Runnable {
	final WeiboDetailPageView weiboView;

	public ListLoadRunnable(WeiboDetailPageView view) {
		this.weiboView = view;
	}

	@Override
	public final void run() {
		try {
			// Both modes store the result on the view, where ListUpdateRunnable reads it again.
			switch (WeiboDetailPageView.getMode(this.weiboView)) {
			case 1:
				WeiboDetailPageView.setListResult(this.weiboView,
						AddressRepository.loadWeiboList(WeiboDetailPageView
								.getActivity(this.weiboView), WeiboDetailPageView
								.getUrl(this.weiboView), WeiboDetailPageView
								.getPageId(this.weiboView), false));
				break;
			case 2:
				WeiboDetailPageView.setListResult(this.weiboView,
						AddressRepository.loadWeiboList(WeiboDetailPageView
								.getActivity(this.weiboView), WeiboDetailPageView
								.getUrl(this.weiboView), WeiboDetailPageView
								.getPageParam(this.weiboView), false));
				break;
			default:
				break;
			}
			if (!WeiboDetailPageView.getListResult(this.weiboView).response.success) {
				WeiboDetailPageView.getHandler(this.weiboView).post(
						new ListPostRunnable(this,
								WeiboDetailPageView.getListResult(this.weiboView).response));
				// The dialog is closed here only on failure. On success, ListUpdateRunnable closes
				// it after updating the list on the handler's thread.
				WeiboDetailPageView.getProgressDialog(this.weiboView).dismiss();
			} else {
				WeiboDetailPageView.getHandler(this.weiboView).post(new ListUpdateRunnable(this));
			}
		} catch (Exception e) {
			// Exceptions close the dialog and show the load's failure as a failed response does.
			e.printStackTrace();
			WeiboDetailPageView.getProgressDialog(this.weiboView).dismiss();
			ApiResponse failure = new ApiResponse();
			failure.message = WeiboDetailPageView.getActivity(this.weiboView).getString(R.string.errortips6);
			WeiboDetailPageView.getHandler(this.weiboView).post(new ListPostRunnable(this, failure));
		}
	}
}
