/*
 * Shows the outcome of a request to the user. A result that carries actions opens
 * AlertDialogActivity, which is started for a result with request code 60234; the extras are the
 * return code, the status, and the first action along with its uiControl. Any other case shows a
 * plain alert with an info icon, a warning title, the given message and one button.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.AlertDialogActivity;

import java.io.Serializable;

/**
 * 根据返回的结果，显示提示窗口
 */
final class ResultDialogTask implements Runnable {
	// 如果结果中包含动作，则交给 AlertDialogActivity 处理，否则显示传入的信息：
	private String message;
	private Activity activity;
	private ApiResponse result;
	
	ResultDialogTask(ApiResponse apiResponse, Activity activity, String msg) {
		result = apiResponse;
		this.activity = activity;
		message = msg;
	}
	
	@Override
	public final void run() {
		// A null result, a null action list or an empty one all lead to the plain dialog.
		if(result != null && result.actions != null && result.actions.size() > 0) {
			Intent intent = new Intent(activity, AlertDialogActivity.class);
			intent.putExtra("ReturnCode", result.returnCode);
			intent.putExtra("Status", result.status);
			intent.putExtra("UIControl", ((ActionItem) result.actions.get(0)).uiControl);
			// The action is put in as a Serializable extra, so ActionItem must be serializable or
			// the cast throws.
			intent.putExtra("ActionItem", (Serializable) result.actions.get(0));
			// The caller's onActivityResult tells this dialog's reply apart by the request code
			// 60234.
			activity.startActivityForResult(intent, 60234);
			return;
		}
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon_info)
		.setTitle(R.string.str_err_warning).setMessage(message)
		.setNegativeButton(R.string.str_common_concerned, new DismissListener(this))
		.show();
	}
}
