/*
 * Tests two screens opened from the home page. PhoneGap is a web-app shell that may show a
 * start-up ad before loading Start.aspx. HtmlModeActivity loads Html.aspx with a toolbar, floating
 * back and menu buttons, and an icon overlay. Whether the ad is due depends on the
 * LastAdvPopupDate string in the "login" preferences: clearing it makes the ad due, and the
 * current time makes it not due. Touches are built with MotionEvent.obtain, and the main looper's
 * clock is advanced so timed fades and delays run.
 */
package cn.zhui.client2720512;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The web-app shell with its start-up ad, and the HTML mode, each opened from the home page. */
public class WebShellTest extends AppTestBase {
	/** Clicks the entry titled title on the home page and starts the screen it opens. */
	static <T extends Activity> T open(main home, String title) {
		click(home.touchView, title);
		return next(home);
	}

	static void click(View view, String title) {
		// Unlike ShopTest's click, this recurses through the whole tree and clicks every matching
		// text view that has a listener, not just the first. It never climbs to a parent.
		if (view instanceof TextView && title.equals(((TextView) view).getText().toString()) && view.hasOnClickListeners())
			view.performClick();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			click(((ViewGroup) view).getChildAt(i), title);
	}

	static void touch(View view, int action, float y) {
		// Each call makes one event at x 10, so a gesture is a sequence of calls with the same or
		// changing y.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
	}

	private static SharedPreferences login() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
	}

	private static String startPage(PhoneGap gap) {
		// Waits for both the web view to exist and a URL to have been loaded into it.
		waitFor(() -> PhoneGap.getAppView(gap) != null && shadowOf(PhoneGap.getAppView(gap)).getLastLoadedUrl() != null);
		return shadowOf(PhoneGap.getAppView(gap)).getLastLoadedUrl();
	}

	@Test
	public void dueAdShowsThenFadesAndTheStartPageLoadsWithThePlugin() {
		PhoneGap gap = open(startApp(), "Web app");
		// The date is stored once the ad shows. In
		// adNotDueOrWhosePictureFailsGoesStraightToTheStartPage it stays unset when the picture
		// fails.
		waitFor(() -> login().getString("LastAdvPopupDate", null) != null);
		LinearLayout ad = PhoneGap.getAdLayout(gap);
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertNotNull(((ImageView) ad.getChildAt(0)).getDrawable());
		// Three seconds of looper time let the ad hide itself before the start page is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(View.GONE, ad.getVisibility());
		assertEquals(server.baseUrl() + "/web/Start.aspx", startPage(gap));
		// The plugin manager maps the PhoneGapZhuiPlugin service name to its class name.
		assertEquals("cn.zhui.client2720512.PhoneGapZhuiPlugin", PhoneGap.getAppView(gap).pluginManager.services.get("PhoneGapZhuiPlugin"));
	}

	@Test
	public void tapOnTheAdRunsItsActionAndATouchClosesIt() {
		main home = startApp();
		PhoneGap gap = open(home, "Web app");
		waitFor(() -> PhoneGap.isAdLoaded(gap));
		// Tapping the picture hides the ad and runs its action, which starts an activity with a
		// ModulePage extra. The start page still loads afterwards.
		PhoneGap.getAdImage(gap).performClick();
		assertEquals(View.GONE, PhoneGap.getAdLayout(gap).getVisibility());
		waitFor(() -> shadowOf(gap).peekNextStartedActivity() != null);
		assertTrue(shadowOf(gap).getNextStartedActivity().hasExtra("ModulePage"));
		startPage(gap);

		// Clearing the login preferences removes LastAdvPopupDate, so the ad is due again for the
		// second shell.
		login().edit().clear().commit();
		PhoneGap second = open(home, "Web app");
		waitFor(() -> PhoneGap.isAdLoaded(second));
		// A touch-down anywhere on the ad layout closes it without running the action.
		touch(PhoneGap.getAdLayout(second), MotionEvent.ACTION_DOWN, 10);
		assertEquals(View.GONE, PhoneGap.getAdLayout(second).getVisibility());
		assertNull(shadowOf(second).peekNextStartedActivity());
		startPage(second);
	}

	@Test
	public void adNotDueOrWhosePictureFailsGoesStraightToTheStartPage() throws Exception {
		main home = startApp();
		// Writes the current time in the same pattern the shell reads, so the ad is not due and no
		// ad layout is built at all.
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		login().edit().putString("LastAdvPopupDate", now).commit();
		PhoneGap notDue = open(home, "Web app");
		assertEquals(server.baseUrl() + "/web/Start.aspx", startPage(notDue));
		assertNull(PhoneGap.getAdLayout(notDue));

		login().edit().clear().commit();
		// A picture URL that cannot load keeps the ad from showing, and the date stays unset so
		// the ad is still due next time.
		server.webShells.adv.put("imageUrl", "no-such-picture");
		PhoneGap failed = open(home, "Web app");
		startPage(failed);
		assertFalse(PhoneGap.isAdLoaded(failed));
		assertNull(login().getString("LastAdvPopupDate", null));

		// With displayType 2 the test only requires the start page to load.
		server.webShells.adv.put("displayType", 2);
		startPage(open(home, "Web app"));
	}

	@Test
	public void htmlModeSwapsToolbarAndFloatingButtonsAndItsIconRunsAnAction() {
		HtmlModeActivity html = open(startApp(), "HTML mode");
		assertEquals(server.baseUrl() + "/web/Html.aspx", shadowOf(html.webView).getLastLoadedUrl());
		ImageView icon = HtmlModeActivity.getIconOverlay(html);
		waitFor(() -> icon.getDrawable() != null);
		View toolbar = HtmlModeActivity.getToolbarView(html), back = HtmlModeActivity.getMenuView(html), menu = HtmlModeActivity.getMenuPanel(html);
		// A touch on the page swaps the toolbar for the floating back and menu buttons.
		touch(html.webView, MotionEvent.ACTION_DOWN, 100);
		assertEquals(View.GONE, toolbar.getVisibility());
		assertEquals(View.VISIBLE, back.getVisibility());
		assertEquals(View.VISIBLE, menu.getVisibility());
		// The menu panel tells a drag from a tap by movement between down and up. Moving from 300
		// to 250 keeps the panel, while a down and up at the same y acts as a tap that restores
		// the toolbar.
		touch(menu, MotionEvent.ACTION_DOWN, 300);
		touch(menu, MotionEvent.ACTION_MOVE, 250);
		touch(menu, MotionEvent.ACTION_UP, 250);
		assertEquals("a drag keeps the menu", View.VISIBLE, menu.getVisibility());
		touch(menu, MotionEvent.ACTION_DOWN, 250);
		touch(menu, MotionEvent.ACTION_UP, 250);
		assertEquals(View.VISIBLE, toolbar.getVisibility());
		assertEquals(View.GONE, menu.getVisibility());

		// Clicking the icon overlay hides it and runs its action, which starts an activity with a
		// ModulePage extra.
		icon.performClick();
		assertEquals(View.GONE, icon.getVisibility());
		waitFor(() -> shadowOf(html).peekNextStartedActivity() != null);
		assertTrue(shadowOf(html).getNextStartedActivity().hasExtra("ModulePage"));
	}

	@Test
	public void htmlModeBackGoesBackThenAsksBeforeItExits() {
		HtmlModeActivity html = open(startApp(), "HTML mode");
		View back = HtmlModeActivity.getMenuView(html);
		ImageView icon = HtmlModeActivity.getIconOverlay(html);
		waitFor(() -> {
			// Each poll advances looper time by one second, until the icon has its picture and has
			// gone hidden.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			return icon.getDrawable() != null && icon.getVisibility() == View.GONE;
		});
		// Two history entries give the web view a page to go back to, so the first press on back
		// calls goBack instead of asking to exit.
		shadowOf(html.webView).pushEntryToHistory(shadowOf(html.webView).getLastLoadedUrl());
		shadowOf(html.webView).pushEntryToHistory(server.baseUrl() + "/web/Start.aspx");
		touch(back, MotionEvent.ACTION_DOWN, 300);
		touch(back, MotionEvent.ACTION_UP, 300);
		assertEquals(1, shadowOf(html.webView).getGoBackInvocations());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// The second press shows the exit dialog. Its negative button closes the dialog and keeps
		// the screen open.
		touch(back, MotionEvent.ACTION_DOWN, 300);
		touch(back, MotionEvent.ACTION_UP, 300);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(html.getString(R.string.main_exit_body), shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ask.isShowing());
		assertFalse(html.isFinishing());
	}

	@Test
	public void htmlModeFileFieldHandsThePickBackAndAnAlertShows() {
		HtmlModeActivity html = open(startApp(), "HTML mode");
		WebChromeClient chrome = shadowOf(html.webView).getWebChromeClient();
		Uri[][] picked = { null };
		// The callback writes into a one-element array because a lambda can only change state that
		// sits behind an effectively final local.
		chrome.onShowFileChooser(html.webView, uris -> picked[0] = uris, new InnerWebViewTest.Params("image/*"));
		ShadowActivity.IntentForResult chooser = shadowOf(html).getNextStartedActivityForResult();
		// The chooser is started with request code 1. Returning RESULT_OK with a data URI hands
		// the callback an array holding just that URI.
		assertEquals(1, chooser.requestCode);
		Uri photo = Uri.parse("content://media/photo/2");
		shadowOf(html).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo));
		assertArrayEquals(new Uri[] { photo }, picked[0]);

		// An empty anonymous subclass serves as the JsResult the alert answers through.
		JsResult result = new JsResult(null) {
		};
		chrome.onJsAlert(html.webView, "", "Hi", result);
		assertEquals("Hi", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The alert's text appears in a native dialog, and the JsResult is answered with cancel.
		assertTrue(shadowOf(result).wasCancelled());
	}
}
