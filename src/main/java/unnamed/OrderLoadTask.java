/*
 * Loads one page of 20 orders for the activity's action parameter at the view's current page
 * index, and stores the result on the view. A success goes to showOrders. A failure status or an
 * exception posts a message runnable to the view's handler.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopMyOrderView;

public final class OrderLoadTask implements Runnable {
    final WeShopMyOrderView orderView;

	public OrderLoadTask(WeShopMyOrderView orderView) {
		this.orderView = orderView;
	}

	@Override
	public final void run() {
		WeShopMyOrderView.setLoading(this.orderView, true);
		try {
            WeShopMyOrderView.setOrderResult(this.orderView, AddressRepository.loadOrders(WeShopMyOrderView.getActivity(this.orderView), WeShopMyOrderView.getActivity(this.orderView).actionItem.actionParam, 20, WeShopMyOrderView.getPageIndex(this.orderView)));
			// On a failure status this method leaves the loading flag true; only the exception
			// path clears it here.
			if (!WeShopMyOrderView.getOrderResult(this.orderView).status.success) {
				WeShopMyOrderView.getHandler(this.orderView).post(new OrderLoadFailureRunnable(this));
				return;
			}
            WeShopMyOrderView.showOrders(this.orderView);
			return;
		} catch (Exception e) {
			e.printStackTrace();
            WeShopMyOrderView.setLoading(this.orderView, false);
            WeShopMyOrderView.getHandler(this.orderView).post(new OrderLoadErrorRunnable(this, e));
		}
	}

}
