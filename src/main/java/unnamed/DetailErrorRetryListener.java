/*
 * Retries the detail load from the error dialog by showing the loading dialog again and running
 * the view's load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.CommodityDetailPageView;

final class DetailErrorRetryListener implements DialogInterface.OnClickListener
{
	private DetailErrorDialogRunnable	parent;

	DetailErrorRetryListener(DetailErrorDialogRunnable dialogRunnable)
	{
		parent = dialogRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// The dialog is shown here on the UI thread, because the load runnable only dismisses it
		// and never shows it.
		CommodityDetailPageView.getLoadingDialog(parent.parent.detailView).show();
		(new Thread(CommodityDetailPageView.getLoadRunnable(parent.parent.detailView))).start();
	}
}
