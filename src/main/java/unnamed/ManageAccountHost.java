package unnamed;

import android.view.View;

/**
 * The account row of the options list.
 */
final class ManageAccountHost implements View.OnClickListener {
	final OptionListAdapter owner;

	ManageAccountHost(OptionListAdapter adapter) {
		owner = adapter;
	}

	@Override
	public final void onClick(View view) {
	}
}
