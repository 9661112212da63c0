/*
 * OrderLoadTask posts this when loading throws. It shows the exception's message in the order
 * view, and that message may be null.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopMyOrderView;

final class OrderLoadErrorRunnable implements Runnable {
    private OrderLoadTask loader;
    private Exception error;

    OrderLoadErrorRunnable(OrderLoadTask loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

	@Override
	public final void run() {
        WeShopMyOrderView.showMessage(loader.orderView, WeShopMyOrderView.getActivity(loader.orderView), error.getMessage());
	}

}
