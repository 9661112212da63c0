/*
 * Checks the local settings screen, reached as the third entry of the home menu, and the
 * CheckNewService background check it controls. Settings are changed through each preference's
 * change listener. They are then read back from the default preferences file and from the
 * summaries of a freshly built settings screen. The service tests start CheckNewService from the
 * intent the settings queued and advance the main looper's clock to trigger later checks, counting
 * requests to CheckNew.aspx. Each new notice raises an AlarmAlert, whose positive button opens the
 * home screen and whose negative button only closes it.
 */
package cn.zhui.client2720512;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.KeyEvent;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** Local settings, the background check for new messages and its alarm. */
public class SettingsTest extends AppTestBase {
	private LocalSettingsActivity openSettings() {
		main home = startApp();
		// The menu key's key-up opens the option list. The settings entry is the row at index 2,
		// so the wait needs more than two children before the click.
		home.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		OptionListActivity options = next(home);
		waitFor(() -> options.listView.getChildCount() > 2);
		options.listView.getChildAt(2).performClick();
		return next(options);
	}

	/** Changes a setting as its screen does: through the preference's change listener. */
	private static boolean change(LocalSettingsActivity settings, String key, Object value) {
		Preference preference = settings.findPreference(key);
		// Calling the listener directly skips the click and any editing dialog. Its boolean result
		// says whether the value was accepted, and any service it starts or stops shows up in the
		// shadow application's queues.
		return preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value);
	}

	private static ShadowApplication app() {
		return shadowOf(RuntimeEnvironment.getApplication());
	}

	@Test
	public void settingsAreStoredAndReadBack() {
		LocalSettingsActivity settings = openSettings();
		CheckBoxPreference notify = (CheckBoxPreference) settings.findPreference("bgnotification");
		assertEquals("No background check.", notify.getSummary());
		assertTrue(change(settings, "bgnotification", true));
		assertEquals(CheckNewService.class.getName(), app().getNextStartedService().getComponent().getClassName());
		// With the check on, changing the interval stops the running service.
		change(settings, "interval", "60");
		assertEquals(CheckNewService.class.getName(), app().getNextStoppedService().getComponent().getClassName());
		change(settings, "starttime", "8");
		change(settings, "vibrate", false);
		SharedPreferences prefs = settings.getSharedPreferences("cn.zhui.client2720512_preferences", 0);
		assertTrue(prefs.getBoolean("bgnotification", false));
		assertFalse(prefs.getBoolean("vibrate", true));
		// A screen built from scratch proves the summaries come from the stored values, not from
		// the first screen's state. For example, "60" reads back as "Every hour".
		LocalSettingsActivity again = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		assertEquals("New messages are checked in the background.", again.findPreference("bgnotification").getSummary());
		assertEquals("Every hour", again.findPreference("interval").getSummary());
		assertEquals("8:00", again.findPreference("starttime").getSummary());
		assertEquals("No vibration.", again.findPreference("vibrate").getSummary());
	}

	@Test
	public void theStartRunsTheBackgroundCheckOnlyWhileItIsOn() {
		RuntimeEnvironment.getApplication().getSharedPreferences("cn.zhui.client2720512_preferences", 0).edit().putBoolean("bgnotification", true).commit();
		// Running the application's onCreate again with bgnotification already true must start the
		// service at launch.
		RuntimeEnvironment.getApplication().onCreate();
		assertEquals(CheckNewService.class.getName(), app().getNextStartedService().getComponent().getClassName());
		LocalSettingsActivity settings = openSettings();
		change(settings, "bgnotification", false);
		change(settings, "interval", "60");
		// Once the check is off, the interval change queues no new start.
		assertNull(app().getNextStartedService());
	}

	@Test
	public void backgroundCheckRaisesTheAlarmForEachNewMessage() throws Exception {
		LocalSettingsActivity settings = openSettings();
		change(settings, "bgnotification", true);
		// startCommand(0, 1) runs the service from the intent the settings queued. The first
		// check's notice arrives as a started AlarmAlert activity.
		Robolectric.buildService(CheckNewService.class, app().getNextStartedService()).create().startCommand(0, 1);
		waitFor(() -> app().peekNextStartedActivity() != null);
		AlarmAlert alarm = Robolectric.buildActivity(AlarmAlert.class, app().getNextStartedActivity()).setup().get();
		assertEquals("Your order has shipped", shadowOf(alarm.dialog).getMessage().toString());
		alarm.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent home = shadowOf(alarm).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(7, home.getIntExtra("SCID", 0));
		assertEquals(1L, home.getLongExtra("NewLastID", 0));
		assertEquals(31, home.getIntExtra("ZhuiID", 0));
		assertTrue(alarm.isFinishing());

		// Advancing 15 minutes of looper time makes the service check again. The second hit finds
		// nothing new, and the sleep gives its request time to finish before the queue is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
		waitFor(() -> server.hits.get("/utility/CheckNew.aspx") == 2);
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(app().peekNextStartedActivity());
		// A notice with id 2 for this app's SoftID gives the next 15-minute check something new,
		// so a second alarm appears.
		server.utility.notices.put(new JSONObject().put("id", 2).put("SoftID", "2720512").put("content", "A reply to you"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
		waitFor(() -> app().peekNextStartedActivity() != null);
		AlarmAlert second = Robolectric.buildActivity(AlarmAlert.class, app().getNextStartedActivity()).setup().get();
		assertEquals("A reply to you", shadowOf(second.dialog).getMessage().toString());
		// The negative button only dismisses: the alarm finishes and starts nothing.
		second.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(second.isFinishing());
		assertNull(shadowOf(second).getNextStartedActivity());
	}

	@Test
	public void noCheckOutsideTheSetHours() throws Exception {
		LocalSettingsActivity settings = openSettings();
		// With endtime "0" the current time falls outside the allowed hours, so the started
		// service sends no request even after half a second.
		change(settings, "endtime", "0");
		change(settings, "bgnotification", true);
		Robolectric.buildService(CheckNewService.class, app().getNextStartedService()).create().startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(500);
		assertNull(server.hits.get("/utility/CheckNew.aspx"));
	}
}
