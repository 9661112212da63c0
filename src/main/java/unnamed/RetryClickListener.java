/*
 * On the error dialog's retry button, runs the detail view's stored load runnable on a new thread
 * and shows the view's progress dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.WeiboDetailPageView;

final class RetryClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable parent;

	RetryClickListener(ErrorDialogRunnable outer) {
		this.parent = outer;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(WeiboDetailPageView.getLoadRunnable(this.parent.parent.weiboView)).start();
		WeiboDetailPageView.getProgressDialog(this.parent.parent.weiboView).show();
	}
}
