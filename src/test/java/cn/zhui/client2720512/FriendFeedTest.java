/*
 * Robolectric tests of the friend feed screen, run against the test server's feed data. Each test
 * opens the feed either through the home page's entry or straight from its action, then waits
 * until the adapter holds rows. It then reads rows back as text or clicks views inside freshly
 * built rows. settle advances the main looper's clock while it polls, so delayed posts and loads
 * can finish. Tests change server.social.feed in place, and only requests made after a change see
 * it, so the order of edits and refreshes matters.
 */
package cn.zhui.client2720512;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.zhui.client2720512.component.XListView;
import cn.zhui.client2720512.view.WeShopFriendDynamicView;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;

public class FriendFeedTest extends AppTestBase {
	/** Runs the main looper, its clock going on, until condition holds. */
	static void settle(BooleanSupplier condition) {
		// Each poll idles the main looper for 250 ms of simulated time, so work posted with a
		// delay runs before the condition is checked again. waitFor decides how often and how long
		// the polling goes on.
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
			return condition.getAsBoolean();
		});
	}

	/** Taps the entry whose text is label under view. */
	static void tap(View view, String label) {
		// found starts as the TextView that find returns, so if no touchable's text contains
		// label, that TextView is clicked instead. When several touchables match, the last one in
		// getTouchables order wins.
		View found = find(view, TextView.class);
		for (View child : view.getTouchables())
			if (texts(child).contains(label))
				found = child;
		found.performClick();
	}

	/** A screen of the feed, opened as its action opens it. */
	static BaseActivity feedScreen() {
		ActionItem item = new ActionItem();
		item.type = ActionDispatcher.FRIEND_FEED;
		// The FRIEND_FEED item travels under the "ActionItem" extra, so BaseActivity builds the
		// feed from it without the home page. setup carries the activity through create, start and
		// resume.
		return Robolectric.buildActivity(BaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item)).setup().get();
	}

	/** The feed, opened from the home page's entry, or else as that entry's action opens it. */
	private WeShopFriendDynamicView openFeed(boolean fromStart) {
		BaseActivity screen;
		if (fromStart) {
			// Going through home also checks that its "Friends" entry really starts the feed
			// screen; next is given the home activity so it can take what home started.
			main home = startApp();
			tap(home.touchView, "Friends");
			screen = next(home);
		} else
			screen = feedScreen();
		WeShopFriendDynamicView feed = find(screen.touchView, WeShopFriendDynamicView.class);
		// The first page loads asynchronously, and waiting for a non-empty adapter keeps callers
		// from reading rows before any data has arrived.
		settle(() -> WeShopFriendDynamicView.getAdapter(feed).getCount() > 0);
		return feed;
	}

	private static String row(WeShopFriendDynamicView feed, int position) {
		XListView list = WeShopFriendDynamicView.getListView(feed);
		// Passing null as convertView makes the adapter inflate a new row, so the text matches the
		// item at position even when no such row is on screen.
		return texts(list.getAdapter().getView(position, null, list));
	}

	@Test
	public void feedShowsEachKindOfEntryAndLoadsTheNextPage() {
		WeShopFriendDynamicView feed = openFeed(true);
		assertEquals(20, WeShopFriendDynamicView.getAdapter(feed).getCount());
		assertTrue(row(feed, 0), row(feed, 0).contains("Alice\nPictures\n10:20\nPosted 4 pictures"));
		assertTrue(row(feed, 1), row(feed, 1).contains("Picked 2 matches\nRye (match)\nTart (match)"));
		assertTrue(row(feed, 2), row(feed, 2).contains("Share\n09:40\nShared a post\nTry the new cake"));
		assertTrue(row(feed, 3), row(feed, 3).contains("Tag\n09:10\nWeekend market"));
		assertTrue(row(feed, 4), row(feed, 4).contains("Video\n08:30\nUploaded 1 videos\n0:42"));
		XListView list = WeShopFriendDynamicView.getListView(feed);
		// a next page that the server refuses ends the load, and is asked for again at the next try
		List<JSONObject> older = server.social.feed.subList(20, server.social.feed.size());
		// subList is a live view, so clearing it removes every entry from index 20 on from the
		// server's feed; kept holds a copy so the entries can be put back.
		List<JSONObject> kept = new ArrayList<>(older);
		older.clear();
		int asked = server.hits.get("/weshop/user/FriendDynamic.aspx");
		// Load-more is pulled on each poll until the server has counted two more feed requests.
		// The second request shows that a failed page did not leave the list unable to ask again.
		settle(() -> server.hits.get("/weshop/user/FriendDynamic.aspx") >= asked + 2 || CommentListTest.loadMore(list));
		server.social.feed.addAll(kept);
		// With the entries restored, polling pulls load-more until rows beyond the first 20
		// arrive.
		settle(() -> WeShopFriendDynamicView.getAdapter(feed).getCount() > 20 || CommentListTest.loadMore(list));
		// the tag entry with no pictures on page 2 is left out
		assertEquals(23, WeShopFriendDynamicView.getAdapter(feed).getCount());
		// The list marks the page it just received as the last one.
		assertTrue(list.isLastPage);
		assertTrue(row(feed, 22), row(feed, 22).contains("Posted 1 pictures"));
	}

	@Test
	public void refreshShowsTheNewestEntriesFromTheFirstPage() throws Exception {
		WeShopFriendDynamicView feed = openFeed(false);
		String none = "[{\"imageUrls\": []}, {\"imageUrls\": []}, {\"imageUrls\": []}]";
		// Each entry goes in at index 0, so after the loop they sit in reverse order: matches,
		// pictures, share, video with an empty images list, then video with no images. The
		// assertion below reads rows 1 to 5 in that order.
		for (String entry : new String[] {"\"type\": 5, \"video\": {}", "\"type\": 5, \"video\": {\"images\": []}", "\"type\": 3, \"share\": {\"images\": []}", "\"type\": 1, \"pictures\": {\"count\": 3, \"items\": " + none + "}", "\"type\": 2, \"matches\": {\"count\": 3, \"items\": " + none + "}"})
			server.social.feed.add(0, new JSONObject("{" + entry + "}"));
		// Added last, this entry is at index 0, so seeing its remark in row 0 proves that the
		// refresh fetched the first page again.
		server.social.feed.add(0, new JSONObject("{\"type\": 3, \"time\": \"now\", \"user\": {\"name\": \"Bob\"}, \"share\": {\"remark\": \"Fresh news\"}}"));
		WeShopFriendDynamicView.getListView(feed).startRefresh();
		settle(() -> row(feed, 0).contains("Fresh news"));
		// entries whose picture lists are empty or missing show without pictures
		assertEquals("Matches\nPicked 3 matches\nPictures\nPosted 3 pictures\nShare\nShared a post\nVideo\nUploaded 0 videos\nVideo\nUploaded 0 videos\n", row(feed, 1) + row(feed, 2) + row(feed, 3) + row(feed, 4) + row(feed, 5));
		// A refresh replaces the rows instead of appending to them: the count stays at one page of
		// 20, and the page index is back at 1.
		assertEquals(20, WeShopFriendDynamicView.getAdapter(feed).getCount());
		assertEquals(1, WeShopFriendDynamicView.getPageIndex(feed));
	}

	@Test
	public void tapOnAnAvatarOpensTheUsersHomePage() {
		WeShopFriendDynamicView feed = openFeed(false);
		XListView list = WeShopFriendDynamicView.getListView(feed);
		// The row is never attached to the list, so the avatar's click handler must be bound by
		// the adapter when it builds the row.
		list.getAdapter().getView(1, null, list).findViewById(R.id.dynamic_avatar).performClick();
		BaseActivity activity = WeShopFriendDynamicView.getActivity(feed);
		settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
		// next builds the screen that the click started; its header text, trimmed, names the user
		// of row 1.
		assertEquals("bob", texts(next(activity).findViewById(R.id.base_header_box)).trim());
	}

	@Test
	public void tapsOnAnEntryOpenItsPostOrItsVideo() {
		WeShopFriendDynamicView feed = openFeed(false);
		XListView list = WeShopFriendDynamicView.getListView(feed);
		// A click on row 0's pictures opens the post. The post screen loads its title
		// asynchronously, hence the wait for its text to start with the title.
		list.getAdapter().getView(0, null, list).findViewById(R.id.dynamic_pictures).performClick();
		BaseActivity activity = WeShopFriendDynamicView.getActivity(feed);
		settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
		BaseActivity post = next(activity);
		waitFor(() -> texts(post.touchView).startsWith("Spring menu\n"));
		// Row 4 is the video entry. Its video area starts MediaPlayerActivity at once, which is
		// why the intent is read straight after the click with no wait.
		list.getAdapter().getView(4, null, list).findViewById(R.id.dynamic_video).performClick();
		assertEquals(MediaPlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tapOnAThumbnailOpensThatPicture() {
		WeShopFriendDynamicView feed = openFeed(false);
		XListView list = WeShopFriendDynamicView.getListView(feed);
		View pictures = list.getAdapter().getView(0, null, list);
		// The second thumbnail, not the first, is clicked, so the "SourceID" check shows that each
		// thumbnail passes on its own picture.
		pictures.findViewById(R.id.dynamic_second_image).performClick();
		Intent opened = shadowOf(WeShopFriendDynamicView.getActivity(feed)).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("photo-bread", opened.getStringExtra("SourceID"));
	}
}
