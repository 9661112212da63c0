/*
 * Works with the apply and update runnables through the view's UI handler. Paging state and the
 * last-page flag are written here on the worker thread, before the delayed apply replaces the
 * list.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopFriendDynamicView;

/**
 * Runs off the UI thread: reloads page 1 and posts the replacement after two seconds. On failure
 * only the end of the load is posted.
 */
public final class FriendDynamicRefreshRunnable implements Runnable {
	final WeShopFriendDynamicView view;

	public FriendDynamicRefreshRunnable(WeShopFriendDynamicView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			DynamicListResult friendDynamicResult = AddressRepository.getFriendDynamics(
					WeShopFriendDynamicView.getActivity(this.view), 1, 20);
			if (friendDynamicResult.status.success) {
				WeShopFriendDynamicView.setPageIndex(this.view, friendDynamicResult.paging.pageIndex);
				WeShopFriendDynamicView.setPageCount(this.view, friendDynamicResult.paging.pageCount);
				// The list counts as being on its last page when the returned index equals the
				// page count: page 1 of 1 sets the flag, and page 1 of 3 clears it.
				if (WeShopFriendDynamicView.getPageIndex(this.view) == WeShopFriendDynamicView
						.getPageCount(this.view)) {
					WeShopFriendDynamicView.getListView(this.view).isLastPage = true;
				} else {
					WeShopFriendDynamicView.getListView(this.view).isLastPage = false;
				}
				WeShopFriendDynamicView.getUiHandler(this.view).postDelayed(
						new FriendDynamicApplyRunnable(this,
								friendDynamicResult), 2000L);
			} else {
				WeShopFriendDynamicView.getUiHandler(this.view).post(new FriendDynamicUpdateRunnable(this.view));
			}
		} catch (Exception e) {
			// A thrown error, including a null response, also posts the update runnable, so
			// loading ends on this path too.
			e.printStackTrace();
			WeShopFriendDynamicView.getUiHandler(this.view).post(new FriendDynamicUpdateRunnable(this.view));
		}
	}
}
