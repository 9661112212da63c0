/*
 * One object serves as both the row's click listener and the dialog's confirm button. The row tap
 * builds a confirmation and passes itself as the positive listener, and the dialog callback does
 * the exit.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.zhui.client2720512.MyApplication;
import cn.zhui.client2720512.R;

/**
 * The exit row: asks first; yes ends the app's run and closes its screens.
 */
final class MenuItemClickListener6 implements View.OnClickListener, DialogInterface.OnClickListener {
	private final OptionListAdapter adapter;

	MenuItemClickListener6(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.icon_info).setTitle(R.string.exit_title).setMessage(R.string.exit_confirm)
				.setPositiveButton(R.string.str_common_concerned, this).setNegativeButton(R.string.options_cancel, null).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MyApplication.instance.shutdown();
		// finishAffinity closes this activity and those below it in its task that share its
		// affinity.
		adapter.activity.finishAffinity();
	}
}
