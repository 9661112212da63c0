/*
 * OrderLoadTask posts this when the server reports failure. It shows the status message stored in
 * the view's order result.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopMyOrderView;

final class OrderLoadFailureRunnable implements Runnable {
    private OrderLoadTask loader;

    OrderLoadFailureRunnable(OrderLoadTask loader) {
        this.loader = loader;
    }

	@Override
	public final void run() {
        WeShopMyOrderView.showMessage(loader.orderView, WeShopMyOrderView.getActivity(loader.orderView), WeShopMyOrderView.getOrderResult(loader.orderView).status.message);
	}

}
