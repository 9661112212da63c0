/*
 * Handles a change to the start-time list preference in local settings. It shows the chosen value
 * followed by the time_format string as the summary, and stores the value as the "starttime"
 * string in the app's shared preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import cn.zhui.client2720512.LocalSettingsActivity;
import cn.zhui.client2720512.R;

public final class StartTimeChangeListener implements OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public StartTimeChangeListener(LocalSettingsActivity activity, ListPreference preference)
	{
		super();
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference preference, Object newValue)
	{
		// newValue is cast to String, as a ListPreference supplies. For example, a value of 8
		// shows as 8 followed by the time_format text.
		this.preference.setSummary((String)newValue + activity.getString(R.string.time_format));
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2720512_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("starttime", (String)newValue);
		editor.commit();		
		// Returning true accepts the change, so the preference keeps the new value as well.
		return true;
	}
}
