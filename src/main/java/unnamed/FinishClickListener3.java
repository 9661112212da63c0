package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.WeiboDetailPageView;

final class FinishClickListener3 implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable parent;

	FinishClickListener3(ErrorDialogRunnable outer) {
		this.parent = outer;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Closes the whole activity, not just the dialog, when retry is declined.
		WeiboDetailPageView.getActivity(this.parent.parent.weiboView).finish();
	}
}
