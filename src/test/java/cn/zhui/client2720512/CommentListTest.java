/*
 * Checks the paged comment lists for a goods item and for a shop against the stub server. Paging
 * is driven by scrolling with setSelection and by calling the XListView load and refresh methods.
 * The tests remove and restore the server's comment entries to make a load fail, then check that
 * the list keeps its rows and that a later try succeeds. Views are found by type with find, and
 * clicks reuse OrderTest.click.
 */
package cn.zhui.client2720512;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2720512.component.XListView;
import cn.zhui.client2720512.view.WeShopCommentListView;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.Comment;

/**
 * A tall screen lays out many rows at once, which the tests rely on when they read child views of
 * the list.
 */
@Config(qualifiers = "h1200dp")
public class CommentListTest extends AppTestBase {
	@Test
	public void goodsCommentsComeTwentyAPageAndAPostedCommentComesFirst() throws Exception {
		// The full list later counts 27, so the server already held 2 comments for goods 1 before
		// these 25 are added.
		List<JSONObject> stored = server.goods.comments.get(1L);
		for (int i = 0; i < 25; i++)
			stored.add(new JSONObject().put("id", 100 + i).put("uid", 11).put("name", "Ann").put("avatarUrl", "").put("time", "2026-12-10").put("content", "Note " + i));
		main home = startApp();
		OrderTest.click(home.touchView, "Linen shirt");
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity goods = next(home);
		OrderTest.click(goods.touchView, "All comments");
		waitFor(() -> shadowOf(goods).peekNextStartedActivity() != null);
		BaseActivity comments = next(goods);
		ListView list = find(comments.touchView, ListView.class);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
		// The newest comment comes first, so the first page of 20 opens with the last one added.
		assertEquals("Note 24", ((Comment) list.getAdapter().getItem(0)).content);
		// a page that the server refuses is asked for again at the next try
		server.goods.comments.remove(1L);
		// Selecting the last loaded row, index 19, asks for the next page; that load fails while
		// the entry is removed.
		list.setSelection(19);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "There is nothing to comment on here.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		server.goods.comments.put(1L, stored);
		// loadMore returns false, so waitFor keeps idling and restarting the load until all 27
		// rows (25 + 2) are present.
		waitFor(() -> list.getAdapter().getCount() == 27 || loadMore((XListView) list));
		assertEquals("Fits well.", ((Comment) list.getAdapter().getItem(26)).content);

		EditText input = find(comments.touchView, EditText.class);
		// Sending with an empty input is refused with a dialog.
		OrderTest.click(comments.touchView, "Send");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "Please write a comment first.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		list.setSelection(26);
		waitFor(() -> list.getChildCount() > 0 && list.getLastVisiblePosition() == 26);
		// ListView keeps views only for visible rows, so the child index is the position minus the
		// first visible position; for example, with row 20 first, row 26 is child 6.
		list.getChildAt(26 - list.getFirstVisiblePosition()).findViewById(R.id.comment_reply).performClick();
		assertEquals("@Ann ", input.getText().toString());
		input.append("thanks");
		OrderTest.click(comments.touchView, "Send");
		waitFor(() -> "@Ann thanks".equals(((Comment) list.getAdapter().getItem(0)).content));
		// The posted reply goes to the top (index 0), raising the count from 27 to 28.
		assertEquals(28, list.getAdapter().getCount());
		assertEquals("", input.getText().toString());
		// The last comment the server stored records replyCommentId 1.
		assertEquals(1, stored.get(stored.size() - 1).getLong("replyCommentId"));
	}

	/** Starts the next page's load unless one is running; false, so that waitFor tries again. */
	static boolean loadMore(XListView list) {
		list.startLoadMore();
		return false;
	}

	private static boolean refresh(XListView list) {
		// Same pattern as loadMore: waitFor keeps restarting the reload until its condition holds.
		list.startRefresh();
		return false;
	}

	@Test
	public void shopCommentsShowRatingsAndLevelsWithoutAnInputAndAFailedLoadSaysWhy() throws Exception {
		JSONArray older = new JSONArray();
		for (int i = 0; i < 20; i++)
			older.put(new JSONObject().put("id", 100 + i).put("uid", 11).put("name", "Ann").put("time", "2026-10-01").put("content", "Older " + i).put("score", "5"));
		JSONArray given = server.myOrders.shopComments.getJSONArray("5");
		for (int i = 0; i < given.length(); i++)
			older.put(given.get(i));
		// 20 older reviews plus the 3 the server held make 23, so the list fills in two pages: 20
		// first, then 3 after scrolling to row 19.
		server.myOrders.shopComments.put("5", older);
		main home = startApp();
		OrderTest.click(home.touchView, "Shop reviews");
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity reviews = next(home);
		waitFor(() -> texts(reviews.touchView).contains("Friendly seller."));
		String shown = texts(reviews.touchView);
		assertTrue(shown, shown.contains("Cy\n2026-12-05\nFriendly seller.\nRating: 4\nBo\n2026-11-28\nThe shirt ran small.\nRating: 3\nAnn\n2026-11-20\nQuick delivery.\nRating: 5"));
		// Shop reviews have no input field.
		assertEquals(null, find(reviews.touchView, EditText.class));
		ListView list = find(reviews.touchView, ListView.class);
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.comment_level).getVisibility());
		assertEquals(View.VISIBLE, ((ImageView) list.getChildAt(1).findViewById(R.id.comment_level)).getVisibility());
		list.setSelection(19);
		waitFor(() -> list.getAdapter().getCount() == 23);
		// a reload that the server refuses keeps the list; the next one shows the first page, then the second
		WeShopCommentListView view = find(reviews.touchView, WeShopCommentListView.class);
		Object kept = server.myOrders.shopComments.remove("5");
		((XListView) list).startRefresh();
		// A failed reload changes no count, so the test waits for the refresh state to end
		// instead.
		waitFor(() -> !WeShopCommentListView.isRefreshing(view));
		assertEquals(23, list.getAdapter().getCount());
		server.myOrders.shopComments.put("5", kept);
		// A successful reload replaces the 23 rows with the first page of 20.
		waitFor(() -> list.getAdapter().getCount() == 20 || refresh((XListView) list));
		list.setSelection(19);
		waitFor(() -> list.getAdapter().getCount() == 23);

		ActionItem missing = new ActionItem();
		missing.type = ActionDispatcher.SHOP_COMMENTS;
		missing.actionParam = "&shopId=99";
		// Dispatching shop reviews for a shop id with nothing stored gives the same refusal dialog
		// as the goods list.
		ActionDispatcher.dispatch(home, missing, null);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "There is nothing to comment on here.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}
}
