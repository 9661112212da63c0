/*
 * Builds the settings screen from the local_settings XML and wires up five preferences: background
 * notification, interval, start time, end time and vibrate. For each one it first sets a summary
 * from the value stored when the screen opens, then attaches a change listener that receives this
 * activity and that preference. The interval values and labels are loaded into public fields,
 * which listeners can read through the activity they hold.
 */
package cn.zhui.client2720512;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyChangeListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateSettingListener;

/**
 * Local settings, kept in the app's default preferences: background notification and its
 * interval, the hours it checks between, and vibrate.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	public String[] intervalValues;
	public CharSequence[] intervalEntries;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.local_settings);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalEntries = getResources().getTextArray(R.array.interval_entries);
		CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
		// The summary is chosen once here from the stored checkbox state; this method does not
		// update it again.
		notify.setSummary(notify.isChecked() ? R.string.notify_set : R.string.notify_set2);
		notify.setOnPreferenceChangeListener(new BackgroundNotifyChangeListener(this, notify));
		ListPreference interval = (ListPreference) findPreference("interval");
		// getEntry gives the label of the current value, or null when no entry matches, and a null
		// summary shows nothing.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
		ListPreference start = (ListPreference) findPreference("starttime");
		// The summary is the raw stored value followed by the time_format string; with no stored
		// value, getValue is null and the concatenation shows "null".
		start.setSummary(start.getValue() + getString(R.string.time_format));
		start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(end.getValue() + getString(R.string.time_format));
		end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(vibrate.isChecked() ? R.string.settings_vibrate_summary_on : R.string.settings_vibrate_summary_off);
		vibrate.setOnPreferenceChangeListener(new VibrateSettingListener(this, vibrate));
	}
}
