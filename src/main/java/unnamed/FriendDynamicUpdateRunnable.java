/*
 * Ends a friend-dynamics load without touching the list; the refresh and load-more runnables post
 * it when a fetch fails.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopFriendDynamicView;

public final class FriendDynamicUpdateRunnable implements
Runnable
{
	private WeShopFriendDynamicView view;

	public FriendDynamicUpdateRunnable(WeShopFriendDynamicView weShopFriendDynamicView)
	{
		this.view = weShopFriendDynamicView;
	}

	@Override
	public final void run() {
		WeShopFriendDynamicView.onLoadComplete(this.view);
	}
}
