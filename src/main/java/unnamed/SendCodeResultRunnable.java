/*
 * Posted to the login view's handler when the send-code request reports failure; it shows the
 * response message through showMessage.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopLoginView;

final class SendCodeResultRunnable implements Runnable {
	private SendCodeRunnable task;
	private ApiResponse result;
	
	SendCodeResultRunnable(SendCodeRunnable task, ApiResponse result) {
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopLoginView.showMessage(task.clickListener.view, WeShopLoginView.getActivity(task.clickListener.view), result.message);
	}
	
}
