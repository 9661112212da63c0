/*
 * Posted by the load-more runnable; it appends the next page's items to the view's list, points
 * the adapter at that list, refreshes it and ends the load.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopFriendDynamicView;

final class FriendDynamicAppendRunnable
implements Runnable
{
	private FriendDynamicLoadMoreRunnable outer;
	private DynamicListResult response;

	FriendDynamicAppendRunnable
	(FriendDynamicLoadMoreRunnable friendDynamicLoadMoreRunnable, DynamicListResult response)
	{
		this.outer = friendDynamicLoadMoreRunnable;
		this.response = response;
	}

	@Override
	public final void run() {
		// An empty page leaves the list as it is, but the adapter is still refreshed and loading
		// still ends.
		if (this.response.items.size() > 0) {
			WeShopFriendDynamicView.getItems(this.outer.view)
			.addAll(this.response.items);
		}
		WeShopFriendDynamicView.getAdapter(this.outer.view).items = WeShopFriendDynamicView.getItems((this.outer.view));
		WeShopFriendDynamicView.getAdapter(this.outer.view).notifyDataSetChanged();
		WeShopFriendDynamicView.onLoadComplete(this.outer.view);
	}
}
