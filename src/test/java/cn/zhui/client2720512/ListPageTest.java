/*
 * Drives the list screens opened from the home page against the stub server, checking paging,
 * pull-to-refresh, row rendering, category and text filters, the entry actions of the full list,
 * and the dialogs shown when a load fails. The static helpers open, button and drag are also
 * called from other test classes. open taps a home button, waits for the started intent and starts
 * that screen through next. Each test then finds the list view inside the screen's touchView and
 * reads its internals through static accessors. Loads finish asynchronously, so each check polls
 * with waitFor, and pageCalls reads the server's hit counter for the page endpoint.
 */
package cn.zhui.client2720512;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2720512.component.XListView;
import cn.zhui.client2720512.view.CListFullView;
import cn.zhui.client2720512.view.CListGridImgTxtView;
import cn.zhui.client2720512.view.CListGridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ListPageTest extends AppTestBase {
	/** Taps the home page's button label and returns the screen it opens. */
	static BaseActivity open(AppTestBase test, String label) {
		// startApp runs on every call, so this overload always begins from a newly started home
		// screen.
		return open(test.startApp(), label);
	}

	static BaseActivity open(main home, String label) {
		// button returns null when no view matches, so a wrong label fails here with a
		// NullPointerException rather than an assertion message.
		button(home.touchView, label).performClick();
		// peekNextStartedActivity leaves the queued intent in place, so next can still take it and
		// start the screen.
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		return next(home);
	}

	/**
	 * Depth-first search with an exact, whole-text match; the first match in child order wins, and
	 * null means nothing under view matched.
	 */
	static Button button(View view, String label) {
		if (view instanceof Button && ((Button) view).getText().toString().equals(label))
			return (Button) view;
		// The loop condition checks instanceof on every pass, so for a leaf view the loop ends
		// before any cast to ViewGroup.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			Button found = button(((ViewGroup) view).getChildAt(i), label);
			if (found != null)
				return found;
		}
		return null;
	}

	/**
	 * All three events share one down time and a fixed x of 10, and only y changes; going from 100
	 * to 300 is a 200-pixel downward pull, which the tests below use to reload a list.
	 */
	static void drag(View view, float fromY, float toY) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 10, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 10, toY, 0));
	}

	/**
	 * Passing a null convertView inflates a new row each time, so its text shows the adapter's
	 * current data.
	 */
	private static String row(ListAdapter adapter, int position, ViewGroup parent) {
		return texts(adapter.getView(position, null, parent));
	}

	private int pageCalls() {
		// The map has no entry before the first request, so null is counted as zero calls.
		Integer hits = server.hits.get("/list/Page.aspx");
		return hits == null ? 0 : hits;
	}

	@Test
	public void listLoadsPageAfterPageUntilTheLastAndReloadsWhenPulled() {
		BaseActivity screen = open(this, "News list");
		CListGridImgTxtView list = find(screen.touchView, CListGridImgTxtView.class);
		GridView grid = CListGridImgTxtView.getGridView(list);
		waitFor(() -> grid.getAdapter() != null);
		assertTrue(row(grid.getAdapter(), 0, grid).contains("Linen shirt"));
		// Reporting the last visible item at the total count acts as a scroll to the bottom, which
		// asks for the next page; four scrolls against three pages check that a scroll after the
		// last page sends no request.
		for (int i = 0; i < 4; i++) {
			int count = grid.getAdapter().getCount();
			list.onScroll(grid, 0, count, count);
			// The progress dialog closing marks the end of a load, and waiting for it keeps one
			// scroll from starting while the previous load is still running.
			waitFor(() -> !CListGridImgTxtView.getProgressDialog(list).isShowing());
		}
		assertEquals(7, grid.getAdapter().getCount());
		assertEquals(3, pageCalls());
		assertTrue(row(grid.getAdapter(), 6, grid).contains("Winter notes"));
		// The pull reloads from the first page and is counted as call 4; the three scrolls after
		// it reach only call 6, and the count stays 7, so the reload replaced the rows instead of
		// adding to them.
		drag(list, 100, 300);
		waitFor(() -> pageCalls() >= 4 && !CListGridImgTxtView.getProgressDialog(list).isShowing());
		for (int i = 0; i < 3; i++) {
			int count = grid.getAdapter().getCount();
			list.onScroll(grid, 0, count, count);
			waitFor(() -> !CListGridImgTxtView.getProgressDialog(list).isShowing());
		}
		assertEquals(6, pageCalls());
		assertEquals(7, grid.getAdapter().getCount());
		assertEquals("News list", texts(screen.findViewById(R.id.base_header_box)).trim());
	}

	@Test
	public void rowsShowPriceAndLabelRules() {
		BaseActivity screen = open(this, "News list");
		GridView grid = CListGridImgTxtView.getGridView(find(screen.touchView, CListGridImgTxtView.class));
		waitFor(() -> grid.getAdapter() != null);
		// Row 0 is expected to show a price, a struck-through market price and a coloured label.
		View sale = grid.getAdapter().getView(0, null, grid);
		TextView market = sale.findViewById(R.id.l_marketPrice);
		assertEquals("$12.50", ((TextView) sale.findViewById(R.id.l_price)).getText().toString());
		assertEquals("$20", market.getText().toString());
		assertTrue((market.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals(0xFFFF4204, ((android.graphics.drawable.ColorDrawable) sale.findViewById(R.id.l_label).getBackground()).getColor());
		// The picture arrives asynchronously as the background of imag_layout.
		waitFor(() -> sale.findViewById(R.id.imag_layout).getBackground() != null);
		// Row 1 has no price, so the price, the market price and the label are all hidden.
		View free = grid.getAdapter().getView(1, null, grid);
		assertEquals(View.GONE, free.findViewById(R.id.l_price).getVisibility());
		assertEquals(View.GONE, free.findViewById(R.id.l_marketPrice).getVisibility());
		assertEquals(View.GONE, free.findViewById(R.id.l_label).getVisibility());
		// Row 2's label must have a different background colour from row 0's.
		assertEquals(0xFF50892B, ((android.graphics.drawable.ColorDrawable) grid.getAdapter().getView(2, null, grid).findViewById(R.id.l_label).getBackground()).getColor());
	}

	@Test
	public void categoryPictureAndTextFilterReloadTheList() {
		main home = startApp();
		BaseActivity shop = open(home, "Shop");
		GridView cells = CListGridImgTxtView.getGridView(find(shop.touchView, CListGridImgTxtView.class));
		// The Shop screen starts with two cells, and tapping the second reloads the list down to a
		// single row.
		waitFor(() -> cells.getAdapter() != null && cells.getAdapter().getCount() == 2);
		cells.getAdapter().getView(1, null, cells).performClick();
		waitFor(() -> cells.getAdapter().getCount() == 1 && row(cells.getAdapter(), 0, cells).contains("Straw hat"));

		BaseActivity news = open(home, "News list");
		CListGridImgTxtView list = find(news.touchView, CListGridImgTxtView.class);
		waitFor(() -> CListGridImgTxtView.getGridView(list).getAdapter() != null);
		// The list's first child holds the filter entries, and entry 1 is expected to read "On
		// sale".
		ViewGroup filters = (ViewGroup) list.getChildAt(0);
		TextView sale = filters.getChildAt(1).findViewById(R.id.itma_text);
		assertEquals("On sale", sale.getText().toString());
		sale.performClick();
		waitFor(() -> !CListGridImgTxtView.getProgressDialog(list).isShowing());
		GridView grid = CListGridImgTxtView.getGridView(list);
		assertEquals(3, grid.getAdapter().getCount());
		assertTrue(row(grid.getAdapter(), 2, grid).contains("Autumn notes"));
		// The filter row is fetched again after the reload, so the check sees the rebuilt entry
		// and its selected text colour.
		TextView chosen = ((ViewGroup) list.getChildAt(0)).getChildAt(1).findViewById(R.id.itma_text);
		assertEquals(news.getResources().getColor(R.color.filter_itma_text_selected_color), chosen.getCurrentTextColor());
	}

	@Test
	public void gridPageOpensPicturesAndFilters() {
		BaseActivity screen = open(this, "Photos");
		CListGridView page = find(screen.touchView, CListGridView.class);
		// Three feed items are expected at first; a category tap narrows them to one and the text
		// filter narrows them to none.
		waitFor(() -> CListGridView.getFeedItems(page).size() == 3);
		GridView categories = find(page, GridView.class);
		categories.getAdapter().getView(1, null, categories).performClick();
		waitFor(() -> CListGridView.getFeedItems(page).size() == 1);
		// This path goes through the page's first child and two nested first children to entry 1
		// of the text-filter row.
		TextView outdoor = ((ViewGroup) ((ViewGroup) ((ViewGroup) page.getChildAt(0)).getChildAt(0)).getChildAt(0)).getChildAt(1).findViewById(R.id.itma_text);
		outdoor.performClick();
		waitFor(() -> CListGridView.getFeedItems(page).size() == 0);
		// Clearing itemId in the request params and refreshing queries again with the remaining
		// params, which must give two items.
		CListGridView.getRequestParams(page).itemId = "";
		CListGridView.refresh(page);
		waitFor(() -> CListGridView.getFeedItems(page).size() == 2);
		// Child 2 of the same container is the picture grid, and tapping its first cell opens the
		// picture's screen.
		GridView pictures = (GridView) ((ViewGroup) ((ViewGroup) page.getChildAt(0)).getChildAt(0)).getChildAt(2);
		pictures.getAdapter().getView(0, null, pictures).performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertTrue(texts(((BaseActivity) next(screen)).touchView).contains("Spring collection arrived"));
	}

	@Test
	public void fullListRunsEntriesAndDropsThoseTheirActionRemoves() {
		BaseActivity screen = open(this, "Inbox");
		CListFullView page = find(screen.touchView, CListFullView.class);
		ListView list = CListFullView.getItemListView(page);
		waitFor(() -> CListFullView.getItems(page).size() == 3);
		// The assertion right after the click shows that the entry is removed from the list
		// synchronously, before its screen starts.
		list.getAdapter().getView(0, null, list).performClick();
		assertEquals(2, CListFullView.getItems(page).size());
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertTrue(texts(((BaseActivity) next(screen)).touchView).contains("A small shop"));
		// Row 0 is now the help entry; tapping it leaves the count at 2, so this entry stays in
		// the list.
		list.getAdapter().getView(0, null, list).performClick();
		assertEquals("Open the help page", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertTrue(texts(((BaseActivity) next(screen)).touchView).contains("How to order"));
		// Row 1's action removes it, which leaves one item.
		list.getAdapter().getView(1, null, list).performClick();
		assertEquals(1, CListFullView.getItems(page).size());
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals("Notice dismissed", texts(((BaseActivity) next(screen)).findViewById(R.id.base_header_box)).trim());
		// The pull reloads all three entries, and the list then shows the refresh hint.
		drag(list, 100, 300);
		waitFor(() -> CListFullView.getItems(page).size() == 3);
		assertTrue(texts(list).contains("Tap or pull down to refresh"));
	}

	@Test
	public void failedListLoadOffersItsActionsAndARetryThatWorks() throws Exception {
		// Removing the "news" list from the server makes the first load fail; the value is kept so
		// it can be put back.
		Object news = server.lists.lists.remove("news");
		BaseActivity screen = open(this, "News list");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Home", shadowOf(dialog).getItems()[0].toString());
		// The list is restored before Retry (item 1) is clicked, so the retried load succeeds.
		server.lists.lists.put("news", news);
		shadowOf(dialog).clickOnItem(1);
		GridView grid = CListGridImgTxtView.getGridView(find(screen.touchView, CListGridImgTxtView.class));
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() >= 3);

		// Stopping the server makes this refresh fail with a different dialog, and the server is
		// started again before the positive button retries.
		server.stop();
		CListGridImgTxtView.refresh(find(screen.touchView, CListGridImgTxtView.class));
		// The latest-dialog record is not cleared between dialogs, so the wait compares against
		// the earlier instance.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
		startServer();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> grid.getAdapter().getCount() >= 3 && !CListGridImgTxtView.getProgressDialog(find(screen.touchView, CListGridImgTxtView.class)).isShowing());
		assertNotNull(grid.getAdapter());
	}
}
