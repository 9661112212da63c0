/*
 * OrderCartSubmitTask posts this to the cart view's handler when the server rejects the submit. It
 * shows the result's status message in the cart view's activity.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopOrderCartView;

final class OrderSubmitResultRunnable implements Runnable {
    private OrderCartSubmitTask task;
    private OrderSubmitResult result;

    OrderSubmitResultRunnable(OrderCartSubmitTask task, OrderSubmitResult result) {
        this.task = task;
        this.result = result;
    }

	@Override
	public final void run() {
        WeShopOrderCartView.showMessage(this.task.runner.listener.cartView, WeShopOrderCartView.getActivity(this.task.runner.listener.cartView), this.result.status.message);
	}

}
