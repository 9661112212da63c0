/*
 * Handles a tap on the log-out row by showing a confirmation dialog. The confirm button hands on
 * to an OptionLogoutDialogListener given this host; cancel, with no listener, only closes the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2720512.R;

/**
 * The log-out row: asks first; yes logs out through the server.
 */
final class OptionListHost implements View.OnClickListener {
	final OptionListAdapter owner;

	OptionListHost(OptionListAdapter adapter) {
		owner = adapter;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(owner.activity).setIcon(R.drawable.icon_info).setTitle(R.string.logout_title).setMessage(R.string.logout_confirm)
				.setPositiveButton(R.string.str_common_concerned, new OptionLogoutDialogListener(this)).setNegativeButton(R.string.options_cancel, null).show();
	}
}
