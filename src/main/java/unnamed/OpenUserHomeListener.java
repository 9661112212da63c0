/*
 * Dispatches a new USER_HOME action for the shop's own userId, built at tap time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.WeShopDetailPageView;

public final class OpenUserHomeListener implements
View.OnClickListener
{
	private WeShopDetailPageView view;

	public OpenUserHomeListener(WeShopDetailPageView weShopDetailPageView)
	{
		this.view = weShopDetailPageView;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = ActionDispatcher.USER_HOME;
		// For example, userId 42 gives the parameter &hpUid=42.
		actionItem.actionParam = ("&hpUid=" + WeShopDetailPageView.getDetail(this.view).shop.userId);
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), actionItem, null);
	}
}
