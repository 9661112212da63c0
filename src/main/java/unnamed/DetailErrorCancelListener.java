package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.CommodityDetailPageView;

final class DetailErrorCancelListener implements DialogInterface.OnClickListener
{
	private DetailErrorDialogRunnable	parent;

	DetailErrorCancelListener(DetailErrorDialogRunnable detailerrordialogrunnable)
	{
		parent = detailerrordialogrunnable;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		// Cancel leaves the page by finishing the activity that hosts the detail view.
		CommodityDetailPageView.getActivity(parent.parent.detailView).finish();
	}
}
