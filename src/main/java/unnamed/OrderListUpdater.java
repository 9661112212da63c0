/*
 * Runs on the order view's handler after a page of orders arrives, appending that page to the
 * view's accumulated list. Page 1 builds a new OrderListAdapter over that list and sets it on the
 * list view. Later pages point the existing adapter at the same list and notify it. The loading
 * flag is cleared in every case, including an empty page.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListUpdater implements Runnable {
    private WeShopMyOrderView orderView;

    public OrderListUpdater(WeShopMyOrderView orderView) {
        this.orderView = orderView;
    }

	@Override
	public final void run() {
		// The footer is hidden even when the page came back empty.
		WeShopMyOrderView.getLoadingFooter(this.orderView).setVisibility(View.GONE);

		if (WeShopMyOrderView.getOrderResult(this.orderView).orders.size() > 0) {
			for (ShopOrder order : (ArrayList<ShopOrder>) WeShopMyOrderView.getOrderResult(this.orderView).orders) {
                WeShopMyOrderView.getOrders(this.orderView).add(order);
			}

			// A page index above 1 relies on the adapter that page 1 created.
			if (WeShopMyOrderView.getPageIndex(this.orderView) > 1) {
                WeShopMyOrderView.getOrderAdapter(this.orderView).items = WeShopMyOrderView.getOrders(this.orderView);
                WeShopMyOrderView.getOrderAdapter(this.orderView).notifyDataSetChanged();
			} else {
                WeShopMyOrderView.setOrderAdapter(this.orderView, new OrderListAdapter(this.orderView, WeShopMyOrderView.getActivity(this.orderView), WeShopMyOrderView.getAdapterHost(this.orderView), WeShopMyOrderView.getOrders(this.orderView)));
                WeShopMyOrderView.getOrderListView(this.orderView).setAdapter(WeShopMyOrderView.getOrderAdapter(this.orderView));
			}
		}

		WeShopMyOrderView.setLoading(this.orderView, false);
	}
}
