/*
 * Shows a fixed shake-error alert with a single negative button, whose handling is left to
 * ShakeErrorCancelListener; it is run on a dialog-capable thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.CShakeView;

public final class ShakeErrorDialogRunnable implements Runnable
{
	private CShakeView	shakeView;

	public ShakeErrorDialogRunnable(CShakeView shakeView)
	{
		this.shakeView = shakeView;
	}

	@Override
	public final void run()
	{
		try
		{
        	(new AlertDialog.Builder(CShakeView.getActivity(shakeView))).setIcon(R.drawable.icon_info).setTitle(R.string.str_err_warning).setMessage(R.string.shake_error).setNegativeButton(R.string.str_common_concerned, new ShakeErrorCancelListener(this)).show();
        } catch(Exception exception)
        {
        	// A failure to build or show the dialog is printed and otherwise ignored.
        	exception.printStackTrace();
        }
	}
}
