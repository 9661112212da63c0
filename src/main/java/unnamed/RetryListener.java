/*
 * Handles the error dialog's positive button by showing the progress dialog again and rerunning
 * the same load task on a new thread, with the page index and request left unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.CListGridImgTxtView;

final class RetryListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask outer;
	RetryListener(final ErrorDialogTask t){
		this.outer=t;
	}
	public final void onClick(DialogInterface dialog, int which) {
        CListGridImgTxtView.getProgressDialog(this.outer.outer.view).show();
        new Thread(CListGridImgTxtView.getLoadTask(this.outer.outer.view)).start();
  }

}
