/*
 * Handles the error dialog's negative button by finishing the activity that hosts the grid view,
 * which it reaches through the dialog task's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.CListGridImgTxtView;

final class ErrorFinishListener implements DialogInterface.OnClickListener {
	private ErrorDialogTask outer;
	ErrorFinishListener(final ErrorDialogTask t){
		this.outer=t;
	}
	public final void onClick(DialogInterface dialog, int which) {
        CListGridImgTxtView.getHostActivity(this.outer.outer.view).finish();
  }
}
