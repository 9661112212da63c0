package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2720512.R;

/**
 * The account row of the options list: asks first, then opens the account menu.
 */
final class ManageAccountHost implements View.OnClickListener {
	final OptionListAdapter owner;

	ManageAccountHost(OptionListAdapter adapter) {
		owner = adapter;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(owner.activity).setIcon(R.drawable.icon_info).setTitle(R.string.account_title).setMessage(R.string.account_confirm)
				.setPositiveButton(R.string.str_common_concerned, new ManageAccountDialogListener(this)).setNegativeButton(R.string.options_cancel, null).show();
	}
}
