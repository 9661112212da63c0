/*
 * A click handler for the option list's settings entry, action code 2. It opens
 * LocalSettingsActivity from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2720512.LocalSettingsActivity;

final class SettingsClickListener implements android.view.View.OnClickListener
{
	private OptionListAdapter adapter;
	SettingsClickListener(OptionListAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	public final void onClick(View view)
	{
		Intent intent = new Intent(adapter.activity, LocalSettingsActivity.class);
		adapter.activity.startActivity(intent);
	}
}
