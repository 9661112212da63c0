/*
 * On the error dialog's negative button, finishes the activity hosting the detail view, reached
 * through the dialog runnable and then its load runnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.WeiboDetailPageView;

final class WeiboFinishClickListener implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable parent;

	WeiboFinishClickListener(ErrorDialogRunnable outer) {
		this.parent = outer;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		WeiboDetailPageView.getActivity(this.parent.parent.weiboView).finish();
	}
}
