package unnamed;

import android.app.AlertDialog;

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
		// Any exception from building or showing the dialog is printed and otherwise ignored.
		try
		{
        	(new AlertDialog.Builder(CShakeView.getActivity(shakeView))).setIcon(0x7f02009e).setTitle(0x7f070028).setMessage(0x7f0700dc).setNegativeButton(0x7f070029, new ShakeErrorCancelListener(this)).show();
        } catch(Exception exception)
        {
        	exception.printStackTrace();
        }
	}
}
