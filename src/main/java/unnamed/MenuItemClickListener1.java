/*
 * Leaves the options screen for the home screen: it starts the home activity, then finishes the
 * current one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2720512.main;

/**
 * The home row: back to the home screen.
 */
final class MenuItemClickListener1 implements View.OnClickListener {
	private final OptionListAdapter adapter;

	MenuItemClickListener1(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity, main.class);
		// Together these flags reuse a running home activity and clear the screens above it,
		// rather than stacking a new copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(intent);
		adapter.activity.finish();
	}
}
