/*
 * Exercises ContentShowView, the web content page, opened from the home list as a screen or
 * embedded in the home page. It covers link schemes, the back, forward, refresh and share toolbar,
 * the floating buttons, reading options, downloads, file fields, JavaScript alerts and load
 * failures. Robolectric's WebView does not render, so the tests read the last HTML passed to
 * loadDataWithBaseURL and call the WebViewClient and WebChromeClient methods directly. screen and
 * page are set by openWelcome and reset whenever a test reopens the page.
 */
package cn.zhui.client2720512;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import org.robolectric.fakes.RoboMenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.RelativeLayout;

import cn.zhui.client2720512.component.AlertDialogActivity;
import cn.zhui.client2720512.component.ImgTxtButton;
import cn.zhui.client2720512.view.ContentShowView;

import org.junit.Test;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

public class ContentPageTest extends AppTestBase {
	private BaseActivity screen;
	private ContentShowView page;

	private void openWelcome(main home) {
		screen = ListPageTest.open(home, "Welcome");
		page = find(screen.touchView, ContentShowView.class);
		// The page fetches its HTML from the server, so the test waits for the expected text to
		// appear.
		waitFor(() -> html() != null && html().contains("Fresh goods"));
	}

	private String html() {
		// Returns null until the first loadDataWithBaseURL call, so callers check for null before
		// reading it.
		return shadowOf(page.webView).getLastLoadDataWithBaseURL() == null ? null : shadowOf(page.webView).getLastLoadDataWithBaseURL().data;
	}

	private void waitForPage(String text) {
		// Has no null check, so it is only usable after openWelcome has seen a first page.
		waitFor(() -> !page.loading && html().contains(text));
	}

	private static void touch(View view, int action, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, y, 0));
	}

	private RoboMenuItem option(RoboMenu menu, String title) {
		menu.clear();
		// The menu is rebuilt on every call because titles change with state; for example, "Night
		// mode" turns into "Day mode".
		screen.onPrepareOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).getTitle().toString().equals(title))
				return (RoboMenuItem) menu.getItem(i);
		throw new AssertionError("no option " + title);
	}

	@Test
	public void contentShowsAndItsLinksBackForwardAndRefreshWork() {
		openWelcome(startApp());
		assertEquals("Welcome", texts(screen.findViewById(R.id.base_header_box)).trim());
		// An action: link starts a new screen, while the nav: link below loads another page in
		// place.
		shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "action:0");
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertTrue(texts(((BaseActivity) next(screen)).touchView).contains("A small shop"));
		shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "nav:hours");
		waitForPage("Open every day");
		View toolbar = page.toolbar;
		// The toolbar children are back, forward, refresh and share, in that order, as the clicks
		// below use them.
		ImgTxtButton back = (ImgTxtButton) ((android.view.ViewGroup) toolbar).getChildAt(0);
		back.performClick();
		waitForPage("Fresh goods");
		((View) ((android.view.ViewGroup) toolbar).getChildAt(1)).performClick();
		waitForPage("Open every day");
		int calls = server.hits.get("/content/page/0.aspx");
		((View) ((android.view.ViewGroup) toolbar).getChildAt(2)).performClick();
		// The refresh brings back the same text, so it is detected by one more hit on the page's
		// server path.
		waitFor(() -> server.hits.get("/content/page/0.aspx") == calls + 1 && !page.loading);
		assertEquals(2, page.historyback.size());
		back.performClick();
		waitForPage("Fresh goods");
		((View) ((android.view.ViewGroup) toolbar).getChildAt(3)).performClick();
		Intent share = shadowOf(screen).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Welcome", share.getStringExtra("Title"));
		back.performClick();
		// Back on the first page, with nothing left to go back to, finishes the screen.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void floatingButtonsAndToolbarSwapDragAndPressedButtonTurnsWhite() {
		openWelcome(startApp());
		touch(page.webView, MotionEvent.ACTION_DOWN, 50);
		// Touching the web view swaps the toolbar for the floating buttons.
		assertEquals(View.GONE, page.toolbar.getVisibility());
		assertEquals(View.VISIBLE, page.goback.getVisibility());
		touch(page.goback, MotionEvent.ACTION_DOWN, 300);
		touch(page.goback, MotionEvent.ACTION_MOVE, 400);
		touch(page.goback, MotionEvent.ACTION_UP, 400);
		assertEquals(page.goback.getTop(), page.menu.getTop());
		assertTrue(page.change);
		// The up event ends a drag, not a tap, so the back button does not close the screen; the
		// menu button has moved to the same height.
		assertFalse(screen.isFinishing());
		touch(page.menu, MotionEvent.ACTION_DOWN, 400);
		touch(page.menu, MotionEvent.ACTION_UP, 400);
		assertEquals(View.VISIBLE, page.toolbar.getVisibility());
		// Tapping the menu button brings the toolbar back and hides the button.
		assertEquals(View.GONE, page.menu.getVisibility());
		ImgTxtButton refresh = (ImgTxtButton) ((android.view.ViewGroup) page.toolbar).getChildAt(2);
		touch(refresh, MotionEvent.ACTION_DOWN, 5);
		// Pressed toolbar text turns white while held and returns to black on release.
		assertEquals(Color.WHITE, refresh.text.getCurrentTextColor());
		touch(refresh, MotionEvent.ACTION_UP, 5);
		assertEquals(Color.BLACK, refresh.text.getCurrentTextColor());
	}

	@Test
	public void readingOptionsChangeThePageAndAreRemembered() {
		main home = startApp();
		openWelcome(home);
		RoboMenu menu = new RoboMenu(screen);
		option(menu, "Night mode").click();
		waitForPage("background:#000000");
		assertNotNull(option(menu, "Day mode"));
		option(menu, "Pictures: on").click();
		waitForPage("img{display:none}");
		option(menu, "Original layout").click();
		waitForPage("(original)");
		option(menu, "Text size").click();
		// Item 2 of the text-size list gives the 22px font size checked next.
		shadowOf(page.dialog).clickOnItem(2);
		waitForPage("font-size:22px");
		option(menu, "Open in browser").click();
		assertEquals("https://example.org/welcome", shadowOf(screen).getNextStartedActivity().getDataString());
		screen.findViewById(R.id.base_action).performClick();
		// The header action button shows the page's description in a dialog.
		assertEquals("Shop news, updated weekly.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		((View) ((android.view.ViewGroup) page.toolbar).getChildAt(0)).performClick();
		assertTrue(screen.isFinishing());
		screen = ListPageTest.open(home, "Welcome");
		page = find(screen.touchView, ContentShowView.class);
		waitFor(() -> html() != null && html().contains("(original)"));
		// The reopened screen's HTML carries all three options, so they are kept beyond the closed
		// screen.
		assertTrue(html().contains("background:#000000") && html().contains("img{display:none}") && html().contains("font-size:22px"));
	}

	@Test
	public void downloadAsksFirstAndFileFieldAndAlertWork() {
		openWelcome(startApp());
		shadowOf(page.webView).getDownloadListener().onDownloadStart("http://127.0.0.1/f.zip", "", "", "application/zip", 10);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(screen.getString(R.string.prompt_file_download), shadowOf(ask).getMessage().toString());
		// The download listener only asks; nothing starts until the positive button is clicked.
		assertEquals(null, shadowOf(screen).peekNextStartedActivity());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals("http://127.0.0.1/f.zip", shadowOf(screen).getNextStartedActivity().getDataString());

		Uri[][] picked = new Uri[1][];
		ValueCallback<Uri[]> field = uris -> picked[0] = uris;
		shadowOf(page.webView).getWebChromeClient().onShowFileChooser(page.webView, field, new WebChromeClient.FileChooserParams() {
			public int getMode() { return MODE_OPEN; }
			public String[] getAcceptTypes() { return new String[] { "image/*" }; }
			public boolean isCaptureEnabled() { return false; }
			public CharSequence getTitle() { return null; }
			public String getFilenameHint() { return null; }
			public Intent createIntent() { return null; }
		});
		// The file field starts a chooser for a result. The data URI of that result reaches the
		// page's callback as a one-element array.
		Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
		shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pics/1")));
		assertEquals("content://pics/1", picked[0][0].toString());

		// onJsAlert returns true and shows the message itself, in a dialog that cannot be
		// cancelled.
		assertTrue(shadowOf(page.webView).getWebChromeClient().onJsAlert(page.webView, "", "Saved", new JsResult(r -> { })));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Saved", shadowOf(alert).getMessage().toString());
		assertFalse(shadowOf(alert).isCancelable());
	}

	@Test
	public void pageLoadTaskOpensGoodsPagesAndEmbedsContent() {
		main home = startApp();
		ListPageTest.button(home.touchView, "Silk scarf").performClick();
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity goods = next(home);
		assertNotNull(find(goods.touchView, cn.zhui.client2720512.view.CommodityDetailPageView.class));
		long settled = System.currentTimeMillis() + 1500;
		// A time-based condition makes waitFor idle the main looper for 1.5 s of real time.
		waitFor(() -> System.currentTimeMillis() > settled);
		ActionItem welcome = new ActionItem();
		welcome.sourceId = "welcome";
		// The -1 values are MATCH_PARENT, so the content view is embedded to fill the home page's
		// touch area.
		ActionDispatcher.launch(home, welcome, null, -1, home.touchView, new RelativeLayout.LayoutParams(-1, -1));
		waitFor(() -> find(home.touchView, ContentShowView.class) != null);
		page = find(home.touchView, ContentShowView.class);
		waitFor(() -> html() != null && html().contains("Fresh goods"));
	}

	@Test
	public void failedContentLoadOffersActionsAndARetryThatWorks() throws Exception {
		main home = startApp();
		Object welcome = server.lists.contents.remove("welcome");
		ListPageTest.button(home.touchView, "Welcome").performClick();
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent failed = shadowOf(home).getNextStartedActivity();
		assertEquals(AlertDialogActivity.class.getName(), failed.getComponent().getClassName());
		// With the content removed, the first load fails and starts an AlertDialogActivity that
		// carries an ActionItem titled "Home".
		assertEquals("Home", ((ActionItem) failed.getSerializableExtra("ActionItem")).title);
		server.lists.contents.put("welcome", welcome);
		openWelcome(home);

		server.lists.contents.remove("welcome");
		page.refresh();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Home", shadowOf(dialog).getItems()[0].toString());
		// A failed refresh on an open page shows a list dialog instead and clears loading; item 1
		// retries the load.
		assertFalse(page.loading);
		server.lists.contents.put("welcome", welcome);
		int calls = server.hits.get("/content/page/0.aspx");
		shadowOf(dialog).clickOnItem(1);
		waitFor(() -> server.hits.get("/content/page/0.aspx") == calls + 1 && !page.loading);

		server.stop();
		page.refresh();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
		// startServer creates a new server with an empty hit map and stores its URL, so
		// containsKey below shows that the retry reached the new server.
		startServer();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> !page.loading && server.hits.containsKey("/content/page/0.aspx"));
		waitForPage("Fresh goods");
	}
}
