package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2720512.view.WeiboDetailPageView;

final class ErrorDialogRunnable implements Runnable {
	final HtmlLoadRunnable parent;
	private Exception error;

	ErrorDialogRunnable(HtmlLoadRunnable outer, Exception error) {
		this.parent = outer;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			// Retry reruns the view's load runnable, and the other button finishes the activity.
			// Failures while building the dialog are only logged.
			new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.parent.weiboView)).setIcon(2130837662).setTitle(2131165224).setMessage(
					this.error.getMessage()).setPositiveButton(2131165223, new RetryClickListener(this)).setNegativeButton(2131165225, new FinishClickListener3(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
