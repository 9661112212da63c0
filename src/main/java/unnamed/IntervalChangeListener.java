package unnamed;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import cn.zhui.client2720512.CheckNewService;
import cn.zhui.client2720512.LocalSettingsActivity;
import cn.zhui.client2720512.R;

public final class IntervalChangeListener implements OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public IntervalChangeListener(LocalSettingsActivity activity, ListPreference preference)
	{
		super();
		this.activity = activity;
		this.preference = preference;
	}	

	public final boolean onPreferenceChange(Preference preference, Object newValue)
	{
		// Find the summary entry matching the selected value
		int index = 0;
		// Only the first three values are compared; e.g. a match at the second value shows
		// intervalEntries[1] as the summary.
		while (index < 3) {
			if (activity.intervalValues[index].equals(newValue)) {
				break;
			}
			index++;
		}
		this.preference.setSummary(activity.intervalEntries[index]);
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2720512_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("interval", (String)newValue);
		// commit writes the new interval synchronously, before the service is restarted.
		editor.commit();
		// Only in http mode, and while the background check is on, is the polling service stopped
		// and started again after the value is stored.
		if (activity.getString(R.string.chat_model).equals("http") && activity.getSharedPreferences("cn.zhui.client2720512_preferences", Context.MODE_PRIVATE).getBoolean("bgnotification", false)) {
			activity.stopService(new Intent(activity, CheckNewService.class));
			activity.startService(new Intent(activity, CheckNewService.class));
		}		
		// Returning true also lets the preference keep the new value.
		return true;
	}
}
