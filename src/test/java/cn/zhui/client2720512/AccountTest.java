/*
 * Drives the account screens end to end under Robolectric against the test server of the base
 * class: logging in, registering, renaming, changing the password, logging out, phone-code login,
 * and the user info and personal pages. Helpers walk the UI as a user would. The menu key opens
 * options, the Account row opens the account menu, and row opens one of its entries, each step
 * taking the next started activity. Each test starts logged out and checks what the screens show,
 * the server's accounts and the saved login preferences.
 */
package cn.zhui.client2720512;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ServerConfig;

public class AccountTest extends AppTestBase {
	/**
	 * Clears the static login token before each test, since it would otherwise carry one test's
	 * login into the next.
	 */
	@Before
	public void loggedOut() {
		ServerConfig.loginStr = "";
	}

	/** The account menu, opened from the options that the menu key shows. */
	private ManageAccountActivity menu() {
		main home = startApp();
		home.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		OptionListActivity options = next(home);
		// Waits until the options list has laid out all its rows, because only laid-out child
		// views can be found and clicked.
		waitFor(() -> options.listView.getChildCount() == options.listView.getAdapter().getCount());
		// Matches on the trimmed text shown in each row, so it depends on the English strings.
		for (int i = 0; i < options.listView.getChildCount(); i++)
			if (texts(options.listView.getChildAt(i)).trim().equals("Account"))
				options.listView.getChildAt(i).performClick();
		// Accepts the dialog that the Account row opens; the account menu starts after it.
		press(DialogInterface.BUTTON_POSITIVE);
		return next(options);
	}

	/** Opens row of the account menu. */
	private <T extends Activity> T row(ManageAccountActivity menu, int row) {
		// Passes a null view, so the click is handled by position alone. Rows used: 0 rename, 1
		// password, 2 log in, 3 user info.
		menu.listView.performItemClick(null, row, row);
		return next(menu);
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static SharedPreferences login(Activity activity) {
		// Mode 0 is private; the app keeps loginstr and username in this file.
		return activity.getSharedPreferences("login", 0);
	}

	private LoginActivity logIn(String name, String password) {
		LoginActivity login = row(menu(), 2);
		type(login, R.id.passport_user, name);
		type(login, R.id.passport_password, password);
		login.findViewById(R.id.passport_login).performClick();
		return login;
	}

	@Test
	public void logInKeepsTheTokenAndAWrongPasswordShowsTheServersMessage() {
		// The server refuses wrong for alice, shows its message as a toast and leaves the screen
		// open.
		LoginActivity login = logIn("alice", "wrong");
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Wrong user name or password.", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		// A blank password is stopped before any request, so the server still counts one login
		// hit.
		type(login, R.id.passport_password, " ");
		login.findViewById(R.id.passport_login).performClick();
		assertEquals(Integer.valueOf(1), server.hits.get("/passport/UserLogin.aspx"));
		type(login, R.id.passport_password, "secret1");
		login.findViewById(R.id.passport_login).performClick();
		waitFor(login::isFinishing);
		// With the right password the screen finishes with RESULT_OK. The token in memory maps to
		// alice's id on the server and is saved along with the name.
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals("1001", server.accounts.userOf(ServerConfig.loginStr));
		assertEquals(ServerConfig.loginStr, login(login).getString("loginstr", ""));
		assertEquals("alice", login(login).getString("username", ""));
	}

	/** The user info screen with no one logged in, its log-in / register choice open. */
	private UserInfoActivity choice() {
		UserInfoActivity info = row(menu(), 3);
		// Clears the saved login and builds a fresh screen, so it reads the logged-out state when
		// created.
		login(info).edit().clear().commit();
		info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		info.findViewById(R.id.userinfo_textView_logout).performClick();
		return info;
	}

	private static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idles the main looper so the work posted by the button has run before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void registerLogsTheNewAccountInAndATakenNameIsRefused() {
		UserInfoActivity info = choice();
		// The neutral button of the log-in or register choice opens registration.
		press(DialogInterface.BUTTON_NEUTRAL);
		RegActivity reg = next(info);
		type(reg, R.id.username_editText, "alice");
		type(reg, R.id.password_editText, "pw");
		reg.findViewById(R.id.reg_submit_button).performClick();
		// alice exists, so that name is refused and the screen stays. carol is free, so the
		// account is created with the phone given and logged in.
		waitFor(() -> "The name \"alice\" is taken.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(reg.isFinishing());
		type(reg, R.id.username_editText, "carol");
		type(reg, R.id.phone_editText, "13900000003");
		reg.findViewById(R.id.reg_submit_button).performClick();
		waitFor(reg::isFinishing);
		assertEquals("13900000003", server.accounts.users.get(server.accounts.userOf(ServerConfig.loginStr)).optString("phone"));
		assertEquals("carol", login(reg).getString("username", ""));
	}

	@Test
	public void changeNameChecksThePasswordAndTheNewName() throws Exception {
		// Logs in as alice and waits for the login screen to finish, so the token is set first.
		waitFor(logIn("alice", "secret1")::isFinishing);
		ChangeUsernameActivity change = row(menu(), 0);
		type(change, R.id.user_username_password, "secret1");
		type(change, R.id.user_username_new, "bob");
		change.findViewById(R.id.user_username_ok).performClick();
		// bob is taken, so the rename is refused. alicia then succeeds and is stored on the server
		// and as the saved user name.
		waitFor(() -> "The name \"bob\" is not free.".equals(ShadowToast.getTextOfLatestToast()));
		type(change, R.id.user_username_new, "alicia");
		change.findViewById(R.id.user_username_ok).performClick();
		waitFor(change::isFinishing);
		assertEquals("alicia", server.accounts.users.get(server.accounts.userOf(ServerConfig.loginStr)).getString("name"));
		assertEquals("alicia", login(change).getString("username", ""));
	}

	@Test
	public void changePasswordChecksTheOldOne() throws Exception {
		waitFor(logIn("alice", "secret1")::isFinishing);
		ChangePasswordActivity change = row(menu(), 1);
		type(change, R.id.user_password_old, "nope");
		type(change, R.id.user_password_new, "fresh");
		change.findViewById(R.id.user_password_ok).performClick();
		waitFor(() -> "Wrong old password.".equals(ShadowToast.getTextOfLatestToast()));
		type(change, R.id.user_password_old, "secret1");
		change.findViewById(R.id.user_password_ok).performClick();
		waitFor(change::isFinishing);
		// The new password reaches the server only after the right old one is given.
		assertEquals("fresh", server.accounts.named("alice").getString("password"));
	}

	@Test
	public void userInfoShowsTheKeptNameAndLogsOutLocally() {
		waitFor(logIn("bob", "secret2")::isFinishing);
		UserInfoActivity info = row(menu(), 3);
		String shown = texts(info.touchView);
		// The saved user name is shown, but the password is not kept and is not shown.
		assertTrue(shown, shown.contains("User name：bob"));
		assertTrue(shown, shown.contains("Password：(not kept on this device)"));
		info.findViewById(R.id.userinfo_textView_logout).performClick();
		// Confirming logout finishes the screen and empties both the token in memory and the saved
		// one.
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(info.isFinishing());
		assertEquals("", ServerConfig.loginStr);
		assertEquals("", login(info).getString("loginstr", null));
	}

	@Test
	public void theLoginIsKeptAcrossStartsAndLoggedOutTheCartBadgeHides() {
		waitFor(logIn("alice", "secret1")::isFinishing);
		// Drops the token in memory, so the badge below can only show if the application's
		// start-up restores the saved login.
		restart();
		ActivityController<main> started = Robolectric.buildActivity(main.class).setup();
		TextView badge = (TextView) started.get().findViewById(R.id.base_cart_count);
		waitFor(() -> badge.getVisibility() == View.VISIBLE);
		// The test server gives alice a cart count of 4.
		assertEquals("4", badge.getText().toString());
		UserInfoActivity info = row(menu(), 3);
		info.findViewById(R.id.userinfo_textView_logout).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		// Pausing and resuming makes the home screen check its badge again, which is hidden once
		// logged out.
		started.pause().resume();
		assertEquals(View.GONE, badge.getVisibility());
		restart();
		// Keeps the latest dialog so the wait below can tell when a new one appears after tapping
		// Cart.
		AlertDialog loggedOut = ShadowAlertDialog.getLatestAlertDialog();
		tap(startApp().touchView, "Cart");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != loggedOut);
		assertEquals("Please log in first.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/** A new start of the app: a new process's login state, and the application created again. */
	private static void restart() {
		ServerConfig.loginStr = "";
		// Runs onCreate again on the existing application object to repeat its start-up work.
		RuntimeEnvironment.getApplication().onCreate();
	}

	@Test
	public void loggedOutUserInfoOffersLogIn() {
		UserInfoActivity info = choice();
		assertTrue(texts(info.touchView).contains("Log in or register"));
		// The positive button of the choice closes the user info screen and opens the login
		// screen.
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(info.isFinishing());
		LoginActivity login = next(info);
		assertEquals("Log in", texts(login.findViewById(R.id.base_header_box)).trim());
	}

	/** Taps the view under root that shows text. */
	private static void tap(View root, String text) {
		ArrayList<View> found = new ArrayList<>();
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// Taps only the first match and throws IndexOutOfBoundsException when no view shows the
		// text.
		found.get(0).performClick();
	}

	/** The screen that the home page's entry named entry opens. */
	private BaseActivity open(String entry) {
		main home = startApp();
		tap(home.touchView, entry);
		return opened(home);
	}

	/** The screen that from starts. */
	private static BaseActivity opened(Activity from) {
		// Waits for the start, because a screen may open after a background load rather than at
		// once.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return next(from);
	}

	@Test
	public void phoneLoginSendsACodeCountsDownAndChecksTheCode() {
		BaseActivity screen = open("Phone login");
		TextView send = (TextView) screen.findViewById(R.id.login_send_code);
		send.performClick();
		// An empty number and one shorter than 11 digits are both refused with a toast.
		assertEquals("Please enter your mobile number.", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.login_phone, "1380000");
		send.performClick();
		assertEquals("A mobile number has 11 digits.", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.login_phone, "13800000002");
		send.performClick();
		// A valid number makes the server keep a code for it and turns the button into a disabled
		// countdown.
		waitFor(() -> server.accounts.codes.containsKey("13800000002") && send.getText().toString().startsWith("Send again in "));
		assertFalse(send.isEnabled());
		// 0 stands for a code the server did not send. The kept code then logs in as user 1002.
		type(screen, R.id.login_code, "0");
		screen.findViewById(R.id.login_submit).performClick();
		waitFor(() -> "Wrong code.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(screen.isFinishing());
		type(screen, R.id.login_code, server.accounts.codes.get("13800000002"));
		screen.findViewById(R.id.login_submit).performClick();
		waitFor(screen::isFinishing);
		assertEquals("1002", server.accounts.userOf(ServerConfig.loginStr));
	}

	@Test
	public void userInfoShowsTheUserAndOpensTheirPagesAndLists() {
		waitFor(logIn("alice", "secret1")::isFinishing);
		BaseActivity info = open("My info");
		ProgressBar bar = (ProgressBar) info.findViewById(R.id.userinfo_progress);
		// Waits for the profile bar to reach 100, the completeness alice's data gives, so the page
		// has loaded.
		waitFor(() -> bar.getProgress() == 100);
		assertTrue(texts(info.touchView).contains("alice"));
		// Each tap starts a new screen from the same info screen; opened takes it off the queue so
		// the next check sees the one after.
		tap(info.touchView, "alice");
		assertTrue(texts(opened(info).touchView).contains("Alice's first post"));
		tap(info.touchView, "To ship");
		assertTrue(texts(opened(info).touchView).contains("Order 3002: teapot"));
		tap(info.touchView, "My services");
		assertTrue(texts(opened(info).touchView).contains("Contact us"));
		tap(info.touchView, "Account options");
		ShadowActivity.IntentForResult options = shadowOf(info).getNextStartedActivityForResult();
		// Account options open for result with code 60234, and alice's hide-account flag is passed
		// as false, not left to the default.
		assertEquals(60234, options.requestCode);
		assertFalse(options.intent.getBooleanExtra("HideAccount", true));
	}

	@Test
	public void userInfoWithoutLogInShowsTheServersMessage() {
		main home = startApp();
		tap(home.touchView, "My info");
		// Without a login, the page shows the server's message in an alert.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Please log in first."));
	}

	@Test
	public void personalCenterLoadsAndReloads() throws Exception {
		waitFor(logIn("bob", "secret2")::isFinishing);
		BaseActivity center = open("My page");
		assertTrue(texts(center.touchView).contains("Bob's shop news"));
		// Adds a post to bob's data on the server; the header action button must then reload the
		// page for it to show.
		server.accounts.named("bob").getJSONArray("home").put(new JSONObject().put("title", "Sale tomorrow"));
		center.findViewById(R.id.base_action).performClick();
		waitFor(() -> texts(center.touchView).contains("Sale tomorrow"));
	}

	@Test
	public void promotionButtonsOpenTheirPagesOrWarnWhenThereIsNone() {
		BaseActivity screen = open("Phone login");
		screen.findViewById(R.id.login_promo_second).performClick();
		assertTrue(opened(screen).getIntent().getStringExtra("WebUrl").endsWith("/web/Promo2.aspx"));
		// An empty first promotion URL makes its button warn instead of opening a page.
		MyApplication.firstPromoUrl = "";
		screen.findViewById(R.id.login_promo_first).performClick();
		assertEquals("There is no promotion now.", ShadowToast.getTextOfLatestToast());
	}
}
