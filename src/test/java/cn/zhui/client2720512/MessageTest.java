/*
 * Covers messaging: the list of last messages, a conversation and its rows, sending with and
 * without a time stamp, rejected sends, and loading older history by scrolling to the top. logIn
 * fetches a token from the stub server into the static ServerConfig.loginStr, which later requests
 * rely on, so it must run before screens that need a signed-in user. openConversation signs one
 * user in, opens a person card and presses its primary button, then waits for the history. send
 * fills the send box and presses its button, last reads the newest message, and alert waits for a
 * dialog and returns its message.
 */
package cn.zhui.client2720512;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2720512.component.MySendMessage;
import cn.zhui.client2720512.view.PersonDetailPageView;
import cn.zhui.client2720512.view.WeShopMessageHistroyListView;

import stub.StubServer;

import unnamed.MessageItem;
import unnamed.HttpClient;
import unnamed.ServerConfig;

/**
 * Messages (issue 12): the last-messages list, a conversation, its older history, sending.
 */
public class MessageTest extends AppTestBase {
	/** Signs name in, as the login screen would. */
	static void logIn(StubServer server, String name, String password) throws Exception {
		// The password goes in the request body and the name in the query, and the reply's "token"
		// field becomes the sign-in string.
		ServerConfig.loginStr = HttpClient.request(null, server.baseUrl() + "/passport/UserLogin.aspx?u=" + name, "p=" + password, 0, false, true).getString("token");
	}

	/** Taps the first view under root whose text is text. */
	static boolean tap(View root, String text) {
		// Buttons are TextViews too; performClick returns false when no listener runs, so a match
		// with no listener lets the search go on to later views.
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text))
			return root.performClick();
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
			if (tap(((ViewGroup) root).getChildAt(i), text))
				return true;
		return false;
	}

	/** Bob's conversation with Alice, opened by the Message button of her person card. */
	private WeShopMessageHistroyListView openConversation() throws Exception {
		logIn(server, "bob", "secret2");
		BaseActivity card = PersonPageTest.open(301, 0, "&hpUid=1001");
		PersonDetailPageView.getPrimaryButton(find(card.touchView, PersonDetailPageView.class)).performClick();
		waitFor(() -> shadowOf(card).peekNextStartedActivity() != null);
		BaseActivity screen = next(card);
		WeShopMessageHistroyListView view = find(screen.touchView, WeShopMessageHistroyListView.class);
		// The history loads asynchronously, and a non-empty list marks the first page as loaded.
		waitFor(() -> WeShopMessageHistroyListView.getMessages(view).size() > 0);
		return view;
	}

	private static MessageItem last(WeShopMessageHistroyListView view) {
		return (MessageItem) WeShopMessageHistroyListView.getMessages(view).get(WeShopMessageHistroyListView.getMessages(view).size() - 1);
	}

	private static void send(WeShopMessageHistroyListView view, String text) {
		MySendMessage box = WeShopMessageHistroyListView.getSendDialog(view);
		box.setMessage(text);
		// The first Button inside the send box is its send button.
		find(box, android.widget.Button.class).performClick();
	}

	private static String alert() {
		// Any dialog satisfies the wait, so callers reset the shadow between alerts to wait for a
		// new one.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void lastMessagesShowEachConversationAndOpenIt() throws Exception {
		logIn(server, "alice", "secret1");
		main home = startApp();
		tap(home.touchView, "Messages");
		BaseActivity list = next(home);
		ListView rows = find(list.touchView, ListView.class);
		waitFor(() -> rows.getAdapter() != null);
		String row = texts(rows.getAdapter().getView(0, null, rows));
		// A row joins the sender, last text, time and unread count, each followed by a newline.
		assertTrue(row, row.contains("bob\nI am at the door.\n2026-12-01 14:15:00\n1\n"));
		rows.performItemClick(null, 0, 0);
		BaseActivity conversation = next(list);
		assertEquals("bob", texts(conversation.findViewById(R.id.base_header_box)).trim());
		WeShopMessageHistroyListView view = find(conversation.touchView, WeShopMessageHistroyListView.class);
		// The first page holds 20 messages, so index 18 is the second-newest.
		waitFor(() -> WeShopMessageHistroyListView.getMessages(view).size() == 20);
		assertEquals("See you!", ((MessageItem) WeShopMessageHistroyListView.getMessages(view).get(18)).content);
	}

	@Test
	public void aSentMessageAppearsWithItsTimeAndTheNextOneSoonAfterWithout() throws Exception {
		WeShopMessageHistroyListView view = openConversation();
		send(view, "Hello Alice");
		waitFor(() -> last(view).content.equals("Hello Alice"));
		assertTrue(last(view).mine);
		// The first sent message gets a time, and its row at index 20, right after the 20 loaded
		// ones, shows it.
		assertNotEquals("", last(view).time);
		ListView list = WeShopMessageHistroyListView.getListView(view);
		View row = list.getAdapter().getView(20, null, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.message_time).getVisibility());
		assertEquals("bob: Hello Alice", ((TextView) row.findViewById(R.id.message_text)).getText().toString());
		assertEquals("", WeShopMessageHistroyListView.getSendDialog(view).getText());
		send(view, "Are you open?");
		waitFor(() -> last(view).content.equals("Are you open?"));
		// A second message sent soon after gets an empty time, and its row hides the time view.
		assertEquals("", last(view).time);
		assertEquals(View.GONE, list.getAdapter().getView(21, null, list).findViewById(R.id.message_time).getVisibility());
		// The server had 22 messages in this conversation, so the two sends are stored at 22 and
		// 23.
		assertEquals("Are you open?", server.messages.conversations.get("1001-1002").get(23).getString("content"));
	}

	@Test
	public void emptyAndRefusedMessagesShowWhyAndKeepTheText() throws Exception {
		WeShopMessageHistroyListView view = openConversation();
		// Text made only of spaces is rejected as empty.
		send(view, "  ");
		assertEquals("Write a message first.", alert());
		ShadowAlertDialog.reset();
		// An empty sign-in string makes the send refused; the typed text stays and the list keeps
		// its 20 messages.
		ServerConfig.loginStr = "";
		send(view, "Still there?");
		assertEquals("Log in to send messages.", alert());
		assertEquals("Still there?", WeShopMessageHistroyListView.getSendDialog(view).getText());
		assertEquals(20, WeShopMessageHistroyListView.getMessages(view).size());
	}

	@Test
	public void scrollingToTheTopLoadsOlderHistory() throws Exception {
		WeShopMessageHistroyListView view = openConversation();
		assertEquals(2, WeShopMessageHistroyListView.getPageCount(view));
		// Selecting row 0 acts as a scroll to the top, which loads page 2 of 2 and brings the
		// total to 22, with the oldest message first.
		WeShopMessageHistroyListView.getListView(view).setSelection(0);
		waitFor(() -> WeShopMessageHistroyListView.getMessages(view).size() == 22);
		assertEquals(2, WeShopMessageHistroyListView.getPage(view));
		assertEquals("Hi Alice, is the rye bread back?", ((MessageItem) WeShopMessageHistroyListView.getMessages(view).get(0)).content);
		assertEquals("I am at the door.", last(view).content);
	}
}
