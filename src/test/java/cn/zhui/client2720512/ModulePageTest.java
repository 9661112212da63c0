/*
 * Checks the module pages: what the home page shows, entries that open the screen their action
 * names, search, the auto-stepping gallery and roller, refresh and reload, error replies with
 * their dialogs, and image caching. The helpers opened, title, clickText and click wait for and
 * start the next screen, read its header title and tap views by text or by the nearest listening
 * ancestor. Failures are produced by swapping the server's Home page for another reply, or by
 * stopping the server, and the original page is put back before each retry. The stub server's hit
 * counts show how many times a page or image was fetched.
 */
package cn.zhui.client2720512;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import cn.zhui.client2720512.component.AlertDialogActivity;
import cn.zhui.client2720512.component.MyGallery;
import cn.zhui.client2720512.component.MyGridView;
import cn.zhui.client2720512.component.MyListView;
import cn.zhui.client2720512.component.MyRoller;
import cn.zhui.client2720512.component.PointPageView;
import cn.zhui.client2720512.component.RoundImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ModulePage;

public class ModulePageTest extends AppTestBase {
	@Test
	public void startShowsTheHomeModulePage() {
		main home = startApp();
		String shown = texts(home.touchView);
		assertTrue(shown, shown.contains("Channels"));
		assertTrue(shown, shown.contains("Store opening hours"));
		assertTrue(shown, shown.contains("Help center"));
		assertEquals("Home", texts(home.findViewById(R.id.base_header_box)).trim());
		assertEquals(View.VISIBLE, home.galleryView.getVisibility());
		// Clicking the gallery view hides it.
		home.galleryView.performClick();
		assertEquals(View.GONE, home.galleryView.getVisibility());
	}

	/** Waits for the screen that from starts, and starts it. */
	private static <T extends android.app.Activity> T opened(android.app.Activity from) {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return next(from);
	}

	private static String title(BaseActivity screen) {
		return texts(screen.findViewById(R.id.base_header_box)).trim();
	}

	@Test
	public void entriesOpenTheScreenTheirActionNames() {
		main home = startApp();
		MyGridView grid = find(home.touchView, MyGridView.class);
		// Entry 0 names one action, so its screen opens with no tabs.
		grid.performItemClick(null, 0, 0);
		assertEquals("News", title(opened(home)));
		// several actions: the selected one opens, and the others show as tabs
		grid.performItemClick(null, 1, 1);
		BaseActivity shop = opened(home);
		assertEquals("About", title(shop));
		View tabs = shop.findViewById(R.id.base_tabs);
		assertEquals("News\nAbout\n", texts(tabs));
		// Selecting tab 0 reloads the screen with the other action, so the title becomes "News".
		shop.selectTab(0, true);
		waitFor(() -> "News".equals(title(shop)));
		find(home.touchView, MyListView.class).performItemClick(null, 1, 1);
		assertEquals("News", title(opened(home)));
		clickText(home, "Contact");
		assertEquals("About", title(opened(home)));
		clickText(home, "Latest");
		assertEquals("News", title(opened(home)));
		click(home.touchView.findViewById(R.id.frame_image));
		assertEquals("News", title(opened(home)));
	}

	private static void clickText(BaseActivity screen, String text) {
		java.util.ArrayList<View> found = new java.util.ArrayList<>();
		screen.touchView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		click(found.get(0));
	}

	/** Taps view where it or its nearest parent listens. */
	private static void click(View view) {
		// If no ancestor listens, the climb reaches a parent that is not a View and the cast
		// fails.
		while (!view.hasOnClickListeners())
			view = (View) view.getParent();
		view.performClick();
	}

	@Test
	public void searchOpensTheResultsOfTheTypedWord() {
		main home = startApp();
		TextView input = home.touchView.findViewById(R.id.searchbox_input);
		input.setText("event");
		home.touchView.findViewById(R.id.searchbox_button).performClick();
		BaseActivity found = opened(home);
		assertEquals("Search: event", title(found));
		String shown = texts(found.touchView);
		assertTrue(shown, shown.contains("Autumn event") && shown.contains("Weekend event"));
		assertFalse(shown, shown.contains("Store opening hours"));
		// An empty search word returns the unfiltered results, which again include the
		// opening-hours item.
		input.setText("");
		home.touchView.findViewById(R.id.searchbox_button).performClick();
		assertTrue(texts(((BaseActivity) opened(home)).touchView).contains("Store opening hours"));
	}

	@Test
	public void galleryStepsByItselfWithItsDotsAndTheRollerSwitchesRows() {
		// Threads that exist before start are recorded so that only scroller threads started by
		// the app are counted.
		java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
		main home = startApp();
		MyGallery gallery = find(home.touchView, MyGallery.class);
		PointPageView dots = find(home.touchView, PointPageView.class);
		MyRoller roller = find(home.touchView, MyRoller.class);
		waitFor(() -> texts(roller.back).length() > 0);
		String firstBack = texts(roller.back);
		// The roller is expected to change its back row on its own.
		waitFor(() -> !firstBack.equals(texts(roller.back)));
		// The gallery steps to item 1 by itself, and the dots follow.
		waitFor(() -> gallery.getSelectedItemPosition() == 1);
		assertEquals(1, dots.getPageIndex());
		// pages shown again end their galleries' old scrollers
		find(home.touchView, MyGridView.class).performItemClick(null, 0, 0);
		BaseActivity news = opened(home);
		waitFor(() -> find(news.touchView, MyGallery.class) != null);
		java.util.List<Thread> old = new java.util.ArrayList<>();
		for (Thread thread : Thread.getAllStackTraces().keySet())
			for (StackTraceElement at : thread.getStackTrace())
				if (at.getClassName().endsWith("AutoScroller") && !before.contains(thread))
					old.add(thread);
		// One AutoScroller thread is expected for home and one for the news page.
		assertEquals(2, old.size());
		// Refreshing both pages must end both old scroller threads.
		home.findViewById(R.id.base_action).performClick();
		news.findViewById(R.id.base_action).performClick();
		waitFor(() -> old.stream().noneMatch(Thread::isAlive));
	}

	@Test
	public void refreshAndReloadFetchThePageAgain() {
		main home = startApp();
		// Starting fetches the page once, the refresh action fetches it a second time and a RELOAD
		// intent a third time.
		assertEquals(1, (int) server.hits.get("/module/Home.aspx"));
		home.findViewById(R.id.base_action).performClick();
		waitFor(() -> server.hits.get("/module/Home.aspx") == 2);
		home.onNewIntent(new Intent(home, main.class).putExtra("RELOAD", true));
		waitFor(() -> server.hits.get("/module/Home.aspx") == 3);
		waitFor(() -> texts(home.touchView).contains("Channels"));
	}

	@Test
	public void failedRepliesShowTheErrorDialogWithTheirActions() throws Exception {
		main home = startApp();
		clickText(home, "Old page");
		AlertDialogActivity dialog = opened(home);
		assertEquals("The page \"Old\" does not exist.", shadowOf(dialog.dialog).getMessage());
		// The error's positive button opens the home page.
		dialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("Home", title((BaseActivity) opened(dialog)));
		// a reply asking to go home
		clickText(home, "Closed page");
		AlertDialogActivity closed = opened(home);
		closed.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(closed).peekNextStartedActivity() != null);
		Intent back = shadowOf(closed).getNextStartedActivity();
		assertEquals(main.class.getName(), back.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
		// a refresh that fails lists the reply's actions and a retry, which fetches again
		Object homePage = server.modules.pages.get("Home");
		// Serving the "Closed" reply as Home makes the refresh fail with a list of the reply's
		// actions plus Retry: 2 items, with Retry at index 1.
		server.modules.pages.put("Home", server.modules.pages.getJSONObject("Closed"));
		home.findViewById(R.id.base_action).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
		AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(2, list.getListView().getAdapter().getCount());
		assertEquals("Retry", list.getListView().getAdapter().getItem(1).toString());
		// The real page is put back before Retry, so the retry fetches once more and succeeds.
		server.modules.pages.put("Home", homePage);
		int fetched = server.hits.get("/module/Home.aspx");
		shadowOf(list).clickOnItem(1);
		waitFor(() -> server.hits.get("/module/Home.aspx") == fetched + 1);
		// and its Home row shows the home page
		server.modules.pages.put("Home", server.modules.pages.getJSONObject("Closed"));
		home.findViewById(R.id.base_action).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != list && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		server.modules.pages.put("Home", homePage);
		// Item 0, the reply's Home action, opens the home page.
		shadowOf(menu).clickOnItem(0);
		assertEquals("Home", title(opened(home)));
		// with the server gone, a refresh offers retry and close, and a new page the load-failed message
		server.stop();
		home.findViewById(R.id.base_action).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != menu);
		AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Retry", failed.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		clickText(home, "Contact");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != failed);
		// The negative button finishes the home screen.
		failed.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> home.isFinishing());
		assertEquals(home.getString(R.string.errortips6), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void picturesComeFromTheServerOnceThenFromTheCache() {
		main home = startApp();
		// Each of these seven pictures must be requested from the server at least once.
		String[] pictures = { "cat-news", "cat-shop", "cat-about", "cat-help", "icon-news", "icon-event", "frame-sale" };
		for (String picture : pictures)
			waitFor(() -> server.hits.containsKey("/image/" + picture));
		RoundImageView cell = find(find(home.touchView, MyGridView.class), RoundImageView.class);
		waitFor(() -> cell.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth() > 16);
		// The URL is built for a quarter of the screen width, the size requested for the grid
		// cell, so it matches the entry already loaded.
		String url = unnamed.AddressRepository.buildImageUrl(home, "cat-news", home.getResources().getDisplayMetrics().widthPixels / 4, home.getResources().getDisplayMetrics().widthPixels / 4);
		int fetched = server.hits.get("/image/cat-news");
		RoundImageView again = new RoundImageView(home);
		home.imageLoader.loadImage(home, url, again, home.defaultImage, 10, 10, null, 0);
		// The picture is in place right after loadImage returns, with no wait.
		assertTrue(((BitmapDrawable) again.getDrawable()).getBitmap().getWidth() > 16);
		waitFor(() -> true);
		// An unchanged hit count shows that the second load was served from the cache.
		assertEquals(fetched, (int) server.hits.get("/image/cat-news"));
	}
}
