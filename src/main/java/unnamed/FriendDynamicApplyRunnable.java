/*
 * Posted by the refresh runnable; it replaces the view's list with the freshly loaded first page
 * and ends the load.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopFriendDynamicView;

final class FriendDynamicApplyRunnable
implements Runnable
{
	private FriendDynamicRefreshRunnable outer;
	private DynamicListResult response;

	FriendDynamicApplyRunnable
	(FriendDynamicRefreshRunnable friendDynamicRefreshRunnable, DynamicListResult response)
	{
		this.outer = friendDynamicRefreshRunnable;
		this.response = response;
	}

	@Override
	public final void run() {
		// The page index is set to 1 here, over the index the refresh stored from the server.
		WeShopFriendDynamicView.setPageIndex(this.outer.view, 1);
		WeShopFriendDynamicView.getItems((this.outer.view)).clear();
		// The old list is cleared before the view switches to the response's list, and the adapter
		// is then pointed at the new list.
		WeShopFriendDynamicView.setItems(this.outer.view, this.response.items);
		WeShopFriendDynamicView.getAdapter(this.outer.view).items = WeShopFriendDynamicView.getItems((this.outer.view));
		WeShopFriendDynamicView.getAdapter(this.outer.view).notifyDataSetChanged();
		WeShopFriendDynamicView.onLoadComplete(this.outer.view);
	}
}
