/*
 * Reacts to the background-notification checkbox in local settings. Turning it on starts a
 * background service and turning it off stops it. The chat_model string resource picks the
 * service: "http" selects CheckNewService and "socket" selects TuisongService. It then updates the
 * checkbox summary and stores the choice as "bgnotification" in the same preferences file that
 * IntervalChangeListener reads before restarting its service.
 */
package unnamed;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import cn.zhui.client2720512.CheckNewService;
import cn.zhui.client2720512.LocalSettingsActivity;
import cn.zhui.client2720512.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotifyChangeListener implements OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public BackgroundNotifyChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference)
	{
		super();
		this.activity = activity;
		this.preference = preference;
	}
	
	public final boolean onPreferenceChange(Preference preference, Object newValue)
	{
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2720512_preferences", Context.MODE_PRIVATE).edit();
		// newValue is cast to Boolean, the type a CheckBoxPreference delivers; any other type
		// would throw here.
		if (((Boolean)newValue).booleanValue()) {					
			if (activity.getString(R.string.chat_model).equals("http")) {
				activity.startService(new Intent(activity, CheckNewService.class));
			}
			// Each chat_model check runs on its own. If the resource is neither "http" nor
			// "socket", no service is touched, but the summary and stored flag still change.
			if (activity.getString(R.string.chat_model).equals("socket")) {
				activity.startService(new Intent(activity, TuisongService.class));
			}	
			this.preference.setSummary(activity.getString(R.string.notify_set));				
			editor.putBoolean("bgnotification", true);
			// commit() writes the flag synchronously before the method returns.
			editor.commit();
		} else {
			if (activity.getString(R.string.chat_model).equals("http")) {
				activity.stopService(new Intent(activity, CheckNewService.class));				
			}
			if (activity.getString(R.string.chat_model).equals("socket")) {
				activity.stopService(new Intent(activity, TuisongService.class));
			}
			this.preference.setSummary(activity.getString(R.string.notify_set2));					
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}				
		// Returning true accepts the change, so the checkbox also takes the new checked state.
		return true;
	}
}
