/*
 * Drives a post's detail page, opened through PersonPageTest.open(3, 1, ""), against the test
 * server. The tests cover comments loading page by page through a trailing "load more" row, the
 * switch to the likes tab and back, and the dialogs a reload shows when the post is gone or the
 * server cannot be reached. The helper page finds the WeiboDetailPageView inside the screen's
 * touchView, and loadMore taps the list's last row and waits until the adapter count changes.
 */
package cn.zhui.client2720512;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2720512.view.WeiboDetailPageView;

import unnamed.LoadMoreItem;

public class PostPageTest extends AppTestBase {
	private static WeiboDetailPageView page(BaseActivity screen) {
		return find(screen.touchView, WeiboDetailPageView.class);
	}

	/** Taps the list's last row, its "load more" row, and waits for the rows that come. */
	private static void loadMore(ListView list) {
		// The "load more" row is the adapter's last item, so with 6 rows last is 5. The wait then
		// ends once the count is anything but 6.
		int last = list.getAdapter().getCount() - 1;
		assertTrue(list.getAdapter().getItem(last) instanceof LoadMoreItem);
		list.performItemClick(list.getAdapter().getView(last, null, list), last, last);
		waitFor(() -> list.getAdapter().getCount() != last + 1);
	}

	@Test
	public void postShowsItsTextAndItsCommentsAndLikesPageByPage() throws Exception {
		BaseActivity screen = PersonPageTest.open(3, 1, "");
		ListView list = WeiboDetailPageView.getListView(page(screen));
		// The first page is in once the adapter holds 6 rows, and the loadMore calls below take it
		// to 11 and then 12.
		waitFor(() -> list.getAdapter().getCount() == 6);
		String shown = texts(screen.touchView);
		assertTrue(shown, shown.startsWith("Spring menu\nOur spring menu is out: cake, rye bread and a lemon tart."));
		assertTrue(shown, shown.contains("Comments\nLikes\nAna\nDec 1\nComment 1\n"));
		loadMore(list);
		assertEquals(11, list.getAdapter().getCount());
		loadMore(list);
		// the third page is the last: 12 comments, no "load more" row
		assertEquals(12, list.getAdapter().getCount());
		screen.findViewById(R.id.weibo_tab_likes).performClick();
		waitFor(() -> list.getAdapter().getCount() == 3);
		assertTrue(texts(screen.touchView), texts(screen.touchView).contains("Bob\nDec 2\nlikes this\n"));
		screen.findViewById(R.id.weibo_tab_comments).performClick();
		// The count is 12 right away with no wait, so the comment rows loaded earlier survive the
		// switch to likes and back.
		assertEquals(12, list.getAdapter().getCount());
	}

	@Test
	public void failedReloadOffersTheReplysActionsAndARetryThatWorks() throws Exception {
		BaseActivity screen = PersonPageTest.open(3, 1, "");
		assertEquals("Refresh", texts(screen.findViewById(R.id.base_action)).trim());
		// Taking post 1 off the server makes the Refresh reload fail. The post is held so the
		// retry can put it back.
		JSONObject post = (JSONObject) server.social.posts.remove("1");
		screen.findViewById(R.id.base_action).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("This post was deleted.", menu.getTitle());
		assertEquals("Home", menu.getItems()[0]);
		server.social.posts.put("1", post.put("title", "Spring menu, updated"));
		// Item 1, the entry after Home, retries. The changed title proves the page reloaded from
		// the server instead of keeping its old text.
		menu.clickOnItem(1);
		waitFor(() -> texts(screen.touchView).startsWith("Spring menu, updated\n"));
	}

	@Test
	public void loadThatThrowsOffersRetryOrClose() throws Exception {
		BaseActivity screen = PersonPageTest.open(3, 1, "");
		// Rewrites the url stored in the "server" preferences so the next reload cannot reach the
		// test server. The page then shows a dialog whose negative button, labelled OK, finishes
		// the screen.
		RuntimeEnvironment.getApplication().getSharedPreferences("server", 0).edit().putString("url", "http://127.0.0.1:9").commit();
		screen.findViewById(R.id.base_action).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		Button close = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("OK", close.getText().toString());
		close.performClick();
		waitFor(() -> screen.isFinishing());
	}
}
