/*
 * Drives the options screen that the home screen's menu key opens, and the home screen's cart
 * badge, against the test server. Each options test starts the home, sends the menu key, then
 * builds the started OptionListActivity itself and waits for every list row to exist. Rows are
 * found by their visible text and clicked. Dialogs are confirmed through their positive button,
 * and the main looper is idled so that queued starts and finishes have run before the test checks
 * started intents, toasts, finishing state, result codes and server state.
 */
package cn.zhui.client2720512;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.HttpClient;
import unnamed.ServerConfig;

/** Options list, update check, log out and exit, from the home's menu key; the home's cart badge. */
public class OptionsTest extends AppTestBase {
	/**
	 * The extras of intent are merged into the intent the home started, so a test can add flags
	 * such as HideAccount that the home itself does not set.
	 */
	private OptionListActivity openOptions(Intent intent) {
		main home = startApp();
		// Only the key-up event is sent, and the next assertion requires that this alone makes the
		// home start the options activity.
		home.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(OptionListActivity.class.getName(), started.getComponent().getClassName());
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, started.putExtras(intent)).setup().get();
		// row() searches only the list's child views, so this waits until one child is laid out
		// for each adapter item; an unlaid row would read as absent.
		waitFor(() -> options.listView.getChildCount() == options.listView.getAdapter().getCount());
		return options;
	}

	/**
	 * Returns the first child whose joined text, trimmed, equals title exactly, or null when no
	 * row matches, which the hidden-account test relies on.
	 */
	private static View row(OptionListActivity options, String title) {
		for (int i = 0; i < options.listView.getChildCount(); i++)
			if (texts(options.listView.getChildAt(i)).trim().equals(title))
				return options.listView.getChildAt(i);
		return null;
	}

	private static int icon(View row) {
		// getCreatedFromResId gives the resource id the drawable was loaded from, so it can be
		// compared directly with R.drawable ids.
		return shadowOf(((ImageView) row.findViewById(R.id.option_icon)).getDrawable()).getCreatedFromResId();
	}

	private static AlertDialog dialogShown() {
		// The isShowing check is needed because the latest dialog may be an earlier one that is
		// already closed, which would otherwise satisfy the wait at once.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void menuKeyShowsTheOptionsWithIconsAndOpensThem() {
		OptionListActivity options = openOptions(new Intent());
		assertEquals("Home\nAccount\nSettings\nCheck for updates\nAbout\nExit\nLog out\n", texts(options.listView));
		assertEquals(R.drawable.icon_menu2, icon(row(options, "Settings")));
		row(options, "Settings").performClick();
		assertEquals(LocalSettingsActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
		row(options, "Account").performClick();
		// Account asks first; only after the positive button and an idle main looper is the
		// account screen started.
		dialogShown().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ManageAccountActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
		row(options, "Home").performClick();
		Intent home = shadowOf(options).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// Home starts the main screen and also finishes the options screen.
		assertTrue(options.isFinishing());
	}

	@Test
	public void hiddenAccountLeavesItsRowAndIconOut() {
		// With Account hidden, each remaining row keeps its own icon, so icons follow the entries
		// and not their positions in the list.
		OptionListActivity options = openOptions(new Intent().putExtra("HideAccount", true));
		assertNull(row(options, "Account"));
		assertEquals(R.drawable.icon_menu0, icon(row(options, "Home")));
		assertEquals(R.drawable.icon_menu2, icon(row(options, "Settings")));
		assertEquals(R.drawable.icon_menu6, icon(row(options, "Log out")));
	}

	@Test
	public void updateCheckAsksToUpdateToTheNewerVersion() throws Exception {
		OptionListActivity options = openOptions(new Intent());
		row(options, "Check for updates").performClick();
		AlertDialog dialog = dialogShown();
		String message = shadowOf(dialog).getMessage().toString();
		assertTrue(message, message.contains("New version：1.1") && message.contains("What is new：Faster pages"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://127.0.0.1/download/client-1.1.apk", shadowOf(options).getNextStartedActivity().getDataString());
	}

	@Test
	public void updateCheckSaysWhenThereIsNoNewerVersion() {
		// Removing this app's release entry makes the server report nothing newer.
		server.utility.releases.remove("2720512");
		OptionListActivity options = openOptions(new Intent());
		row(options, "Check for updates").performClick();
		assertEquals("This is the newest version.", shadowOf(dialogShown()).getMessage().toString());
	}

	@Test
	public void updateCheckWithoutTheServerSaysLoadingFailed() {
		OptionListActivity options = openOptions(new Intent());
		// The server stops only after the options screen has loaded, so only the update request
		// fails, and it reports the errortips6 string as a toast.
		server.stop();
		row(options, "Check for updates").performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(options.getString(R.string.errortips6), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Signs in straight over HttpClient and stores the returned token both in
	 * ServerConfig.loginStr and in the "login" preferences under "loginstr"; the token is returned
	 * so the caller can ask the server about its session.
	 */
	private static String logIn() throws Exception {
		String login = ServerConfig.getBaseUrl(RuntimeEnvironment.getApplication(), "/passport/UserLogin.aspx?u=alice");
		ServerConfig.loginStr = HttpClient.request(null, login, "p=secret1", 0, false, true).getString("token");
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", ServerConfig.loginStr).commit();
		return ServerConfig.loginStr;
	}

	@Test
	public void logOutAsksCallsTheServerAndClearsTheLogin() throws Exception {
		String token = logIn();
		OptionListActivity options = openOptions(new Intent());
		row(options, "Log out").performClick();
		dialogShown().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(options::isFinishing);
		// After log out the server no longer maps the token to a user, and both stored login
		// strings are set to the empty string rather than removed.
		assertNull(server.accounts.userOf(token));
		assertEquals("", ServerConfig.loginStr);
		assertEquals("", options.getSharedPreferences("login", 0).getString("loginstr", null));
		assertEquals(10099, shadowOf(options).getResultCode());
		assertEquals("Logged out.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void refusedOrFailedLogOutKeepsTheOptionsOpen() throws Exception {
		// The server refuses this token, so the first attempt fails with a refusal; the second
		// attempt fails because the server is stopped, and both show the same toast while the
		// options stay open.
		ServerConfig.loginStr = "expired";
		OptionListActivity options = openOptions(new Intent());
		row(options, "Log out").performClick();
		dialogShown().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Logging out failed.", ShadowToast.getTextOfLatestToast());
		assertFalse(options.isFinishing());
		assertEquals("expired", ServerConfig.loginStr);
		server.stop();
		// Both failures show the same text, so the old toast is cleared; otherwise the wait below
		// would pass at once on the first one.
		ShadowToast.reset();
		row(options, "Log out").performClick();
		dialogShown().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "Logging out failed.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(OptionListActivity.getProgressDialog(options).isShowing());
	}

	@Test
	public void homeBadgeShowsTheCountOfTheServersCart() throws Exception {
		logIn();
		// The badge turns visible once the cart count arrives, and the same count is kept in
		// MyApplication.cartCount.
		TextView badge = startApp().findViewById(R.id.base_cart_count);
		waitFor(() -> badge.getVisibility() == View.VISIBLE);
		assertEquals("4", badge.getText().toString());
		assertEquals(4, MyApplication.cartCount);
	}

	@Test
	public void refusedCartCountShowsTheServersMessage() {
		ServerConfig.loginStr = "expired";
		TextView badge = startApp().findViewById(R.id.base_cart_count);
		// A refused cart request shows the server's message in a dialog and leaves the badge
		// hidden.
		assertEquals("Please log in first.", shadowOf(dialogShown()).getMessage().toString());
		assertEquals(View.GONE, badge.getVisibility());
	}

	@Test
	public void exitAsksFirstAndEndsTheApp() {
		OptionListActivity options = openOptions(new Intent());
		row(options, "Exit").performClick();
		AlertDialog dialog = dialogShown();
		// Exit only asks; the screen finishes after the positive button and an idle looper.
		assertFalse(options.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(options.isFinishing());
	}
}
