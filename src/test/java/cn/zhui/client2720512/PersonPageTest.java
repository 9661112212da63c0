/*
 * Checks the person page: its card, the screens its counts and buttons open, refresh, and recovery
 * from a failed or throwing reload. open() builds an ActionItem and dispatches it through
 * ActionDispatcher from the feed screen supplied by FriendFeedTest, then follows the activity that
 * was started. Static accessors on PersonDetailPageView reach the page's inner views. Tests change
 * the server's person data to control what each reload returns.
 */
package cn.zhui.client2720512;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2720512.view.PersonDetailPageView;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;

public class PersonPageTest extends AppTestBase {
	/** The page of the action of type, zid and param, dispatched from the feed's screen. */
	static BaseActivity open(int type, int zid, String param) throws Exception {
		// In these tests, type 301 with a param of the form "&hpUid=" plus an id opens the page of
		// that user.
		ActionItem item = new ActionItem();
		item.type = type;
		item.zid = zid;
		item.actionParam = param;
		BaseActivity from = FriendFeedTest.feedScreen();
		ActionDispatcher.dispatch(from, item, null);
		FriendFeedTest.settle(() -> shadowOf(from).peekNextStartedActivity() != null);
		BaseActivity screen = next(from);
		// Any text on the new screen is taken as the sign that its first load has finished.
		waitFor(() -> texts(screen.touchView).length() > 0);
		return screen;
	}

	private static PersonDetailPageView page(BaseActivity screen) {
		return find(screen.touchView, PersonDetailPageView.class);
	}

	@Test
	public void cardShowsThePersonCountsButtonsAndEntries() throws Exception {
		main home = startApp();
		// Tapping the person's name in the home feed opens the same page as dispatching the
		// action.
		FriendFeedTest.tap(home.touchView, "Alice");
		FriendFeedTest.settle(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity screen = next(home);
		waitFor(() -> texts(screen.touchView).length() > 0);
		String shown = texts(screen.touchView);
		assertTrue(shown, shown.contains("Alice\nRuns the bakery on Elm Street\nBread first\n12\nPosts\n30\nFollowers\n3\nRank\nMessage\nFollow\n"));
		assertEquals("Alice", texts(screen.findViewById(R.id.base_header_box)).trim());
		ListView list = PersonDetailPageView.getListView(page(screen));
		// Adapter item 1 is the first entry, an order with its state and numbers.
		String order = texts(list.getAdapter().getView(1, null, list));
		assertTrue(order, order.contains("Rye bread\nShipped\nOrder no. A1001\nProduct no. P77\nBought for the shop"));
		// A text color of -1 is opaque white as an ARGB int.
		assertEquals(-1, PersonDetailPageView.getPrimaryButton(page(screen)).getCurrentTextColor());
		assertEquals(View.VISIBLE, PersonDetailPageView.getMoreButton(page(screen)).getVisibility());

		BaseActivity other = open(301, 0, "&hpUid=1002");
		PersonDetailPageView tom = page(other);
		// The other user has no description, a disabled secondary button, the person_button_text
		// color and no entry list.
		assertEquals(View.GONE, PersonDetailPageView.getDescriptionView(tom).getVisibility());
		assertFalse(PersonDetailPageView.getSecondaryButton(tom).isEnabled());
		assertEquals(other.getResources().getColor(R.color.person_button_text), PersonDetailPageView.getPrimaryButton(tom).getCurrentTextColor());
		assertEquals(View.GONE, PersonDetailPageView.getListView(tom).getVisibility());
	}

	@Test
	public void countsAndButtonsOpenTheirActions() throws Exception {
		BaseActivity screen = open(301, 0, "&hpUid=1001");
		// The left count panel opens a screen headed "About", and the secondary button opens one
		// headed "Help".
		PersonDetailPageView.getLeftStatPanel(page(screen)).performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		BaseActivity posts = next(screen);
		assertEquals("About", texts(posts.findViewById(R.id.base_header_box)).trim());
		PersonDetailPageView.getSecondaryButton(page(screen)).performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals("Help", texts(next(screen).findViewById(R.id.base_header_box)).trim());
	}

	@Test
	public void refreshShowsTheCardAsItIsNow() throws Exception {
		BaseActivity screen = open(301, 0, "&hpUid=1001");
		assertEquals("Refresh", texts(screen.findViewById(R.id.base_action)).trim());
		// Changing the name on the server shows whether the Refresh action really reloads the
		// card.
		server.social.people.getJSONObject("1001").getJSONObject("data").getJSONObject("header").getJSONObject("info").put("name", "Alice Berg");
		screen.findViewById(R.id.base_action).performClick();
		waitFor(() -> texts(screen.touchView).contains("Alice Berg"));
	}

	@Test
	public void failedReloadOffersTheReplysActionsAndARetryThatWorks() throws Exception {
		BaseActivity screen = open(301, 0, "&hpUid=1001");
		// Removing the person makes the reload fail, and the failure menu offers Home first and
		// Retry second.
		JSONObject lina = (JSONObject) server.social.people.remove("1001");
		screen.findViewById(R.id.base_action).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Home", menu.getItems()[0]);
		assertEquals("Retry", menu.getItems()[1]);
		// The person is restored before retrying; the wait expects the name from the data, not the
		// added title, and the loading state to have ended.
		server.social.people.put("1001", lina.put("title", "Alice again"));
		menu.clickOnItem(1);
		waitFor(() -> "Alice".equals(PersonDetailPageView.getNameView(page(screen)).getText().toString()) && !PersonDetailPageView.isLoading(page(screen)));
	}

	@Test
	public void loadThatThrowsOffersRetryOrClose() throws Exception {
		BaseActivity screen = open(301, 0, "&hpUid=1001");
		server.social.people.getJSONObject("1001").put("data", new JSONObject("{\"header\": {\"info\": {\"name\": \"Alice Berg\"}}}"));
		// Points the "server" preferences at a closed local port so the reload request throws,
		// which assumes the app reads its server address from them.
		RuntimeEnvironment.getApplication().getSharedPreferences("server", 0).edit().putString("url", "http://127.0.0.1:9").commit();
		screen.findViewById(R.id.base_action).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		// The address is restored before Retry is pressed, so the retried load reaches the server
		// and shows the new name while the screen stays open.
		RuntimeEnvironment.getApplication().getSharedPreferences("server", 0).edit().putString("url", server.baseUrl()).commit();
		Button retry = error.getButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Retry", retry.getText().toString());
		retry.performClick();
		waitFor(() -> texts(screen.touchView).contains("Alice Berg"));
		assertFalse(screen.isFinishing());
	}
}
