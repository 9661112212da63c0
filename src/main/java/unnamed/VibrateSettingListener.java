/*
 * Keeps the vibrate checkbox summary and the stored "vibrate" flag in line with each change the
 * user makes.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2720512.LocalSettingsActivity;
import cn.zhui.client2720512.R;

public final class VibrateSettingListener implements
		Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public VibrateSettingListener(LocalSettingsActivity activity,
			CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference changed, Object newValue) {
		// newValue is cast to Boolean, so this listener only fits a checkbox preference. The
		// summary switches between the on and off texts.
		preference.setSummary((Boolean) newValue ? 
				activity.getString(R.string.settings_vibrate_summary_on)
		        : activity.getString(R.string.settings_vibrate_summary_off));
		// The flag is also written by hand to the named preferences file with commit, so the write
		// finishes before this method returns.
		activity
				.getSharedPreferences("cn.zhui.client2720512_preferences",
						Context.MODE_PRIVATE).edit()
				.putBoolean("vibrate", (Boolean) newValue).commit();
		// Returning true accepts the change, so the checkbox also stores and shows the new value.
		return true;
	}

}
