/*
 * Closes the detail page's activity when the negative button of the load-error dialog built by
 * DetailErrorDialogRunnable is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.CommodityDetailPageView;

final class DetailErrorCancelListener implements DialogInterface.OnClickListener
{
	private DetailErrorDialogRunnable	parent;

	DetailErrorCancelListener(DetailErrorDialogRunnable dialogRunnable)
	{
		parent = dialogRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// The detail view is reached through the dialog runnable's parent load runnable.
		CommodityDetailPageView.getActivity(parent.parent.detailView).finish();
	}
}
