package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2720512.R;

/**
 * A content load that failed (no network, ...): the error dialog offers a retry and closing the
 * screen.
 */
final class ContentLoadErrorRunnable implements Runnable {
	private ContentShowLoadRunnable outer;
	private Exception error;

	ContentLoadErrorRunnable(ContentShowLoadRunnable outer, Exception error) {
		this.outer = outer;
		this.error = error;
	}

	public final void run() {
		new AlertDialog.Builder(outer.view.context).setIcon(R.drawable.icon_info).setTitle(R.string.str_err_warning).setMessage(error.getMessage())
				.setPositiveButton(R.string.dialog_error_btn1, new ContentRetryListener(outer.view)).setNegativeButton(R.string.dialog_error_btn2, new ContentCloseListener(outer.view)).show();
	}
}
