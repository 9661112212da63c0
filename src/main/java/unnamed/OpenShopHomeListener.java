/*
 * Dispatches a new SHOP_HOME action for the detail's shop, built at tap time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.WeShopDetailPageView;

public final class OpenShopHomeListener implements
View.OnClickListener
{
	private WeShopDetailPageView view;

	public OpenShopHomeListener(WeShopDetailPageView weShopDetailPageView)
	{
		this.view = weShopDetailPageView;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = ActionDispatcher.SHOP_HOME;
		// For example, shopId 15 yields the parameter &shopId=15.
		actionItem.actionParam = ("&shopId=" + WeShopDetailPageView.getDetail(this.view).shop.shopId);
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), actionItem, null);
	}
}
