/*
 * Shows an info dialog titled with the app name. Its message joins the current-version label and
 * the version name with a full-width colon, and its single button only closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2720512.R;

/**
 * The about row: the app's name and version.
 */
final class MenuItemClickListener4 implements View.OnClickListener {
	private final OptionListAdapter adapter;

	MenuItemClickListener4(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.icon_info).setTitle(R.string.app_name)
				.setMessage(adapter.activity.getString(R.string.update_current_version) + "：" + adapter.activity.getString(R.string.version_name))
				.setPositiveButton(R.string.str_common_concerned, null).show();
	}
}
