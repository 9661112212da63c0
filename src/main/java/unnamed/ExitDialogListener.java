/*
 * Positive-button handler of the exit dialog that HtmlModeTouchListener shows. It sets RESULT_OK
 * on the host activity, shuts down the application object, then ends the process with
 * System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2720512.MyApplication;

final class ExitDialogListener implements DialogInterface.OnClickListener {

	private HtmlModeTouchListener touchListener;

	ExitDialogListener(HtmlModeTouchListener listener) {
		touchListener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		touchListener.holder.host.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.shutdown();
		System.exit(0);
	}

}
