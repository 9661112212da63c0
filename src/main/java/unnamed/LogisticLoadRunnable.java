package unnamed;

import cn.zhui.client2720512.view.WeShopLogisticView;

final class LogisticLoadRunnable implements Runnable {
	final LogisticItemClickListener parent;

	LogisticLoadRunnable(LogisticItemClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			LogisticResult result = AddressRepository.getLogistic(
					WeShopLogisticView.getActivity(parent.view), parent.item.urlSuffix);
			// The progress dialog is dismissed on both success and error. Only a fetched result
			// reaches the handler.
			WeShopLogisticView.getProgressDialog(parent.view).dismiss();
			WeShopLogisticView.getHandler(parent.view).post(
					new LogisticParseRunnable(this, result));
		} catch (Exception e) {
			WeShopLogisticView.getProgressDialog(parent.view).dismiss();
			e.printStackTrace();
		}
	}
}
