/*
 * Posted to the message history view's handler when sending a message returns a failure status; it
 * shows the server's status message through showMessage.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopMessageHistroyListView;

final class MessageSendErrorRunnable implements Runnable {
	private MessageSendRunnable task;
	private MessageSendResult result;

	MessageSendErrorRunnable(MessageSendRunnable task,
			MessageSendResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopMessageHistroyListView.showMessage(task.sender.view, WeShopMessageHistroyListView.getActivity(task.sender.view), result.status.message);
	}
}
