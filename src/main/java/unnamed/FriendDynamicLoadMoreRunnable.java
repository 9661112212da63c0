package unnamed;

import cn.zhui.client2720512.view.WeShopFriendDynamicView;

/**
 * Fetches the page after the stored index, filters it and posts the append after two seconds. On
 * failure only the end of the load is posted, and the stored index stays.
 */
public final class FriendDynamicLoadMoreRunnable implements Runnable {
	final WeShopFriendDynamicView view;

	public FriendDynamicLoadMoreRunnable(WeShopFriendDynamicView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			// The stored index holds the index the server last returned, the page shown last.
			DynamicListResult loadMoreResult = AddressRepository.getFriendDynamics(
					WeShopFriendDynamicView.getActivity(this.view),
					WeShopFriendDynamicView.getPageIndex(this.view) + 1, 20);
			if (loadMoreResult.status.success) {
				WeShopFriendDynamicView.setPageIndex(this.view, loadMoreResult.paging.pageIndex);
				WeShopFriendDynamicView.setPageCount(this.view, loadMoreResult.paging.pageCount);
				if (WeShopFriendDynamicView.getPageIndex(this.view) == WeShopFriendDynamicView
						.getPageCount(this.view)) {
					WeShopFriendDynamicView.getListView(this.view).isLastPage = true;
				} else {
					WeShopFriendDynamicView.getListView(this.view).isLastPage = false;
				}
				// drop type 4 entries that have nothing to show
				for (int i = 0; i < loadMoreResult.items.size(); i++) {
					if ((((DynamicItem) loadMoreResult.items.get(i)).type == 4)
							&& (((DynamicItem) loadMoreResult.items.get(i)).attachment.source == null)) {
						loadMoreResult.items.remove(i);
						// Stepping back after a removal keeps the next item, now shifted into slot
						// i, from being skipped.
						i--;
					}
				}
				WeShopFriendDynamicView.getUiHandler(this.view).postDelayed(
						new FriendDynamicAppendRunnable(this,
								loadMoreResult), 2000L);
			} else {
				WeShopFriendDynamicView.getUiHandler(this.view).post(new FriendDynamicUpdateRunnable(this.view));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopFriendDynamicView.getUiHandler(this.view).post(new FriendDynamicUpdateRunnable(this.view));
		}
	}
}
