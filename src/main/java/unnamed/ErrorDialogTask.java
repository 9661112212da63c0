/*
 * Shows an alert with the failure's message after a page load throws. Its positive button reruns
 * the load through RetryListener, and its negative button closes the host activity through
 * ErrorFinishListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.CListGridImgTxtView;

final class ErrorDialogTask implements Runnable {
	/**
	 * Package-visible so both button listeners can reach the grid view through it.
	 */
	final LoadPageTask outer;
	private Exception error;
	ErrorDialogTask(final LoadPageTask task,final Exception error){
		this.outer=task;
		this.error=error;
	}
	public final void run() {
        try
        {
      	  //提示询问
          new AlertDialog.Builder(CListGridImgTxtView.getHostActivity(this.outer.view)).setIcon(
            R.drawable.icon_info).setTitle(R.string.str_err_warning).setMessage(error.getMessage()).setPositiveButton(R.string.dialog_error_btn1, new RetryListener(this))
            .setNegativeButton(R.string.dialog_error_btn2, new ErrorFinishListener(this)).show();   	
        }catch(Exception e){}
  }

}
