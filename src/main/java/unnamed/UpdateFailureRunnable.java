/*
 * Shows the status message of an update reply in an info dialog whose only button just closes it.
 * The activity is read from the checker's chain once, at construction.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2720512.OptionListActivity;
import cn.zhui.client2720512.R;

/**
 * No newer version: shows the server's message.
 */
final class UpdateFailureRunnable implements Runnable {
	private final OptionListActivity activity;
	private final UpdateResponse result;

	UpdateFailureRunnable(UpdateChecker checker, UpdateResponse result) {
		activity = checker.owner.adapter.activity;
		this.result = result;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon_info).setTitle(R.string.update_title).setMessage(result.status.message)
				.setPositiveButton(R.string.str_common_concerned, null).show();
	}
}
