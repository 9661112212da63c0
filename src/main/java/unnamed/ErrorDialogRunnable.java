/*
 * Posted after a detail page load throws, it shows the exception's message in a dialog whose
 * positive button retries the load and whose negative button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2720512.R;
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
		// Failures while building or showing the dialog are only printed.
		try {
			new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.parent.weiboView)).setIcon(R.drawable.icon_info).setTitle(R.string.str_err_warning).setMessage(
					this.error.getMessage()).setPositiveButton(R.string.dialog_error_btn1, new RetryClickListener(this)).setNegativeButton(R.string.str_common_concerned, new WeiboFinishClickListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
