package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.WeShopMyOrderView;

/**
 * The first action button of an order row opens the order's first action; the list hears how it
 * ended.
 */
public final class FirstActionClickListener implements View.OnClickListener {
	private final OrderListAdapter adapter;
	private final ShopOrder order;

	public FirstActionClickListener(OrderListAdapter adapter, ShopOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public final void onClick(View view) {
		ActionDispatcher.dispatch(adapter.activity, (ActionItem) order.actions.get(0), WeShopMyOrderView.getActionCallback(adapter.orderView), null, null);
	}
}
