/*
 * Opens a user home for the shop's friendUid by dispatching a new USER_HOME action built at tap
 * time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.WeShopDetailPageView;

public final class OpenFriendHomeListener implements
View.OnClickListener
{
	private WeShopDetailPageView view;

	public OpenFriendHomeListener(WeShopDetailPageView weShopDetailPageView)
	{
		this.view = weShopDetailPageView;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = ActionDispatcher.USER_HOME;
		// The parameter is a query fragment; for example, friendUid 42 gives &hpUid=42.
		actionItem.actionParam = ("&hpUid=" + WeShopDetailPageView.getDetail(this.view).shop.friendUid);
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), actionItem, null);
	}
}
