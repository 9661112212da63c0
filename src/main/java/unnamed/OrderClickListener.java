package unnamed;

import android.view.View;

/**
 * A tap on an order row shows that order.
 */
public final class OrderClickListener implements View.OnClickListener {
	private final OrderListAdapter adapter;
	private final ShopOrder order;

	public OrderClickListener(OrderListAdapter adapter, ShopOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public final void onClick(View view) {
		new WeShopOrderController(adapter.orderView).showOrder(order);
	}
}
