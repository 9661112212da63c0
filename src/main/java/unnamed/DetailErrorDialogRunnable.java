package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2720512.view.CommodityDetailPageView;

/**
 * 弹出载入异常对话框，可重试或关闭页面
 */
final class DetailErrorDialogRunnable implements Runnable
{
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
		// The positive button retries the load and the negative closes the activity. A failure to
		// show the dialog is only printed.
		try
		{
			(new AlertDialog.Builder(CommodityDetailPageView.getActivity(parent.detailView))).setIcon(0x7f02009e).setTitle(0x7f070028).setMessage(error.getMessage()).setPositiveButton(0x7f070027, new DetailErrorRetryListener(this)).setNegativeButton(0x7f070029, new DetailErrorCancelListener(this)).show();
        } catch(Exception exception)
        {
        	exception.printStackTrace();
        }
	}
}
