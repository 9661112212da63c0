/*
 * Shows, on the thread it is posted to, an alert with the load exception's message, a retry button
 * and a button that finishes the activity. DetailLoadRunnable posts it through the view's handler
 * after a load throws.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.CommodityDetailPageView;

/**
 * 弹出载入异常对话框，可重试或关闭页面
 */
final class DetailErrorDialogRunnable implements Runnable
{
	/**
	 * Package-visible; both button listeners reach the detail view through it.
	 */
	final DetailLoadRunnable	parent;
	private Exception			error;

	DetailErrorDialogRunnable(DetailLoadRunnable loadRunnable, Exception exception)
	{
		parent = loadRunnable;
		error = exception;
	}

	@Override
	public final void run()
	{
		try
		{
			(new AlertDialog.Builder(CommodityDetailPageView.getActivity(parent.detailView))).setIcon(R.drawable.icon_info).setTitle(R.string.str_err_warning).setMessage(error.getMessage()).setPositiveButton(R.string.dialog_error_btn1, new DetailErrorRetryListener(this)).setNegativeButton(R.string.str_common_concerned, new DetailErrorCancelListener(this)).show();
        } catch(Exception exception)
        {
        	// A failure while building or showing the dialog is only printed, so the page stays
        	// open without the prompt.
        	exception.printStackTrace();
        }
	}
}
