/*
 * Posted to the logistic view's handler when a logistic result reports failure; it shows that
 * result's status message through WeShopLogisticView.showMessage.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopLogisticView;

final class LogisticErrorRunnable implements Runnable {
	private LogisticParseRunnable parent;

	LogisticErrorRunnable(LogisticParseRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		WeShopLogisticView.showMessage(parent.parent.parent.view,
				WeShopLogisticView.getActivity(parent.parent.parent.view), parent.result.status.message);
	}

}
