package unnamed;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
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
			// The progress dialog is dismissed on both success and error. A fetched result reaches
			// the handler, and an error the loading failure message.
			WeShopLogisticView.getProgressDialog(parent.view).dismiss();
			WeShopLogisticView.getHandler(parent.view).post(
					new LogisticParseRunnable(this, result));
		} catch (Exception e) {
			WeShopLogisticView.getProgressDialog(parent.view).dismiss();
			e.printStackTrace();
			BaseActivity activity = WeShopLogisticView.getActivity(parent.view);
			WeShopLogisticView.getHandler(parent.view).post(() -> WeShopLogisticView.showMessage(parent.view, activity, activity.getString(R.string.errortips6)));
		}
	}
}
