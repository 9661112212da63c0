/*
 * Robolectric tests of the goods detail page and the screens it links to; each test starts at the
 * home page and taps an entry by its exact text. opened waits for whatever a screen started and
 * builds that activity for real. openShirt and openScarf store the built goods activity in goods,
 * so tests can reach its header, its lifecycle and the intents it starts. Between steps, tests
 * change server.data and the server's goods store to cause missing goods, refusals and failed
 * reloads. latestAlert reads the newest dialog's message to check what the server said.
 */
package cn.zhui.client2720512;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2720512.component.MyRange;
import cn.zhui.client2720512.component.RoundImageView;
import cn.zhui.client2720512.view.WeShopDetailPageView;

/**
 * The goods pages (issue 8), each reached from the app's start.
 */
public class GoodsDetailTest extends AppTestBase {
	/** Taps the first view under root whose text is text. */
	private static void tap(View root, String text) {
		View view = withText(root, text);
		// The failure message lists all text under root, so a missing label shows what was on
		// screen instead of failing with a null pointer on click.
		assertTrue("no " + text + " in " + texts(root), view != null);
		view.performClick();
	}

	private static View withText(View view, String text) {
		// The search is depth-first over children in index order, so the first match in layout
		// order is returned. Only the whole text, compared with equals, counts, unlike the
		// contains check in FriendFeedTest.tap.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = withText(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	private static ActivityController<? extends Activity> opened(Activity from) {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		// getNextStartedActivity removes the intent it returns, so successive calls of opened on
		// one activity take its started screens in order.
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Only a class name ending in ShareActivity is built as ShareActivity; every other intent
		// is built as BaseActivity, whatever activity it names.
		Class<? extends Activity> type = intent.getComponent().getClassName().endsWith("ShareActivity") ? ShareActivity.class : BaseActivity.class;
		return Robolectric.buildActivity(type, intent).setup();
	}

	/**
	 * Set by openShirt and openScarf and read by each test that opens a goods page.
	 */
	private ActivityController<? extends Activity> goods;

	/** The goods page of the home page's "Linen shirt". */
	private WeShopDetailPageView openShirt() {
		main home = startApp();
		tap(home.touchView, "Linen shirt");
		goods = opened(home);
		return find(((BaseActivity) goods.get()).touchView, WeShopDetailPageView.class);
	}

	private static String latestAlert() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Gives null when no dialog has been shown yet, so callers compare by calling equals on
		// the expected literal.
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void goodsPageShowsPicturesPriceShopLikersAndComments() {
		WeShopDetailPageView page = openShirt();
		String shown = texts(page);
		for (String text : new String[] { "Linen shirt", "¥12.50", "Linen House", "7 likes", "Gus", "More likers…", "Nice colour.", "Fits well." })
			assertTrue(text + " in " + shown, shown.contains(text));
		assertEquals("Linen shirt", texts(goods.get().findViewById(R.id.base_header_box)).trim());
		// The shop picture is requested from the server's /image/cat-shop path, and this wait
		// checks that the page asks for it.
		waitFor(() -> server.hits.containsKey("/image/cat-shop"));
	}

	@Test
	public void aMissingGoodsShowsTheServerMessage() throws Exception {
		// With goods "1" gone from the server data, the detail request fails, so the tap should
		// show the server's message and start no screen.
		server.data.getJSONObject("goods").remove("1");
		main home = startApp();
		tap(home.touchView, "Linen shirt");
		waitFor(() -> "This goods is no longer for sale.".equals(latestAlert()));
		assertNull(shadowOf(home).peekNextStartedActivity());
	}

	@Test
	public void likeAndUnlikeChangeIconLikersAndTheServerCount() {
		WeShopDetailPageView page = openShirt();
		View like = WeShopDetailPageView.getLikeIcon(page);
		like.performClick();
		waitFor(() -> texts(page).contains("8 likes"));
		GridView likers = WeShopDetailPageView.getLikerGrid(page);
		// After a like, the icon is the ws_liked drawable, the liker grid holds 6 entries led by
		// the visitor, and the server stores 8 likes for goods 1, one more than the 7 shown
		// before.
		assertEquals(R.drawable.ws_liked, shadowOf(WeShopDetailPageView.getLikeIcon(page).getDrawable()).getCreatedFromResId());
		assertEquals(6, likers.getAdapter().getCount());
		assertTrue(texts(likers), texts(likers).startsWith("Visitor"));
		assertEquals(8, server.goods.likes.get(1L).size());
		// like is the view captured before the first click; clicking it again turns the like back
		// off.
		like.performClick();
		waitFor(() -> texts(page).contains("7 likes"));
		assertEquals(R.drawable.ws_like, shadowOf(WeShopDetailPageView.getLikeIcon(page).getDrawable()).getCreatedFromResId());
		assertFalse(texts(likers).contains("Visitor"));
		assertEquals(7, server.goods.likes.get(1L).size());
	}

	@Test
	public void commentAndReplyAreStoredAndShownFirst() throws Exception {
		WeShopDetailPageView page = openShirt();
		WeShopDetailPageView.getCommentInput(page).setText("Great shirt");
		tap(page, "Send");
		// The input is emptied only once the comment has been sent, so an empty field marks the
		// send as finished.
		waitFor(() -> WeShopDetailPageView.getCommentInput(page).getText().length() == 0);
		ListView list = WeShopDetailPageView.getCommentListView(page);
		assertTrue(texts(list), texts(list).contains("Great shirt"));
		// The new comment joins the 2 stored ones, making 3 rows. Clicking row 2 fills the input
		// with "@" and that comment's author, ready for a reply.
		assertEquals(3, list.getAdapter().getCount());
		list.performItemClick(list.getChildAt(2), 2, 0);
		assertEquals("@Ann ", WeShopDetailPageView.getCommentInput(page).getText().toString());
		WeShopDetailPageView.getCommentInput(page).append("thanks");
		tap(page, "Send");
		waitFor(() -> server.goods.comments.get(1L).size() == 4);
		// The reply is stored at index 3. It keeps the prefixed text and records the replied
		// author's uid, 11, and comment id, 1.
		JSONObject reply = server.goods.comments.get(1L).get(3);
		assertEquals("@Ann thanks", reply.getString("content"));
		assertEquals(11, reply.getLong("replyUid"));
		assertEquals(1, reply.getLong("replyCommentId"));
	}

	@Test
	public void anEmptyCommentIsRefusedWithTheServerMessage() {
		WeShopDetailPageView page = openShirt();
		tap(page, "Send");
		waitFor(() -> "Please write a comment first.".equals(latestAlert()));
		// A refused comment leaves the 2 stored comments unchanged.
		assertEquals(2, server.goods.comments.get(1L).size());
	}

	@Test
	public void theTotalFollowsTheCountUpToTheStock() {
		WeShopDetailPageView page = openShirt();
		EditText count = MyRange.getEditText(WeShopDetailPageView.getCountPicker(page));
		TextView total = WeShopDetailPageView.getTotalPriceView(page);
		assertEquals("¥12.50", total.getText().toString());
		// Worked through: a count of 3 × ¥12.50 gives ¥37.50. An empty field then leaves that last
		// total in place. 12345678901 is above the int range, and the field turns it into 20, so
		// the total becomes 20 × 12.50 = ¥250.00.
		count.setText("3");
		assertEquals("¥37.50", total.getText().toString());
		count.setText("");
		assertEquals("¥37.50", total.getText().toString());
		count.setText("12345678901");
		assertEquals("20", count.getText().toString());
		assertEquals("¥250.00", total.getText().toString());
	}

	@Test
	public void picturesAndShareOpen() {
		WeShopDetailPageView page = openShirt();
		// Clicking the round image starts a picture screen, which opened builds so its action type
		// and nested views can be checked.
		find(page, RoundImageView.class).performClick();
		BaseActivity pictures = (BaseActivity) opened(goods.get()).get();
		assertEquals(200002, pictures.actionItem.type);
		assertEquals(2, ((ViewGroup) ((ViewGroup) pictures.touchView.getChildAt(0)).getChildAt(0)).getChildCount());
		tap(page, "Share");
		// The share intent is only read, never built, so its extras are checked directly: the
		// goods title and the image key.
		Intent share = shadowOf(goods.get()).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Linen shirt", share.getStringExtra("Title"));
		assertEquals("cat-shop", share.getStringExtra("ImageURL"));
	}

	@Test
	public void shopSellerFriendAndLinksOpenAndContactWaitsForTheNetwork() {
		WeShopDetailPageView page = openShirt();
		// After each link tap, opened takes the intent the goods activity started and builds that
		// screen, and the test waits for text that only that screen loads.
		tap(page, "Linen House");
		BaseActivity shop = (BaseActivity) opened(goods.get()).get();
		waitFor(() -> texts(shop.touchView).contains("Straw hat"));
		tap(page, "Seller");
		waitFor(() -> texts(((BaseActivity) opened(goods.get()).get()).touchView).contains("Bob's shop news"));
		tap(page, "Friend");
		waitFor(() -> texts(((BaseActivity) opened(goods.get()).get()).touchView).contains("Alice's first post"));
		tap(page, "Size guide");
		waitFor(() -> texts(((BaseActivity) opened(goods.get()).get()).touchView).contains("How to order"));
		tap(page, "Shop news");
		waitFor(() -> texts(((BaseActivity) opened(goods.get()).get()).touchView).contains("Weekend event"));
		// With no active network, Contact and Support start nothing; the network_unavailable toast
		// shows instead.
		shadowOf((ConnectivityManager) goods.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		tap(page, "Contact");
		tap(page, "Support");
		waitFor(() -> true);
		assertNull(shadowOf(goods.get()).getNextStartedActivity());
		assertEquals(goods.get().getString(R.string.network_unavailable), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void leavingThePageCancelsItsPendingLike() {
		WeShopDetailPageView page = openShirt();
		WeShopDetailPageView.getLikeIcon(page).performClick();
		// Pausing and stopping the goods activity must cancel the submit task that the like click
		// started. The count and icon therefore stay at 7 likes and ws_like.
		goods.pause().stop();
		assertTrue(WeShopDetailPageView.getSubmitTask(page).isCancelled());
		waitFor(() -> true);
		assertTrue(texts(page), texts(page).contains("7 likes"));
		assertEquals(R.drawable.ws_like, shadowOf(WeShopDetailPageView.getLikeIcon(page).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void albumCoversShowAndOpenAnAlbum() {
		main home = startApp();
		tap(home.touchView, "Albums");
		BaseActivity albums = (BaseActivity) opened(home).get();
		// Each album cover's label carries its picture count in brackets, so "Empty(0)" is an
		// album with no pictures.
		waitFor(() -> texts(albums.touchView).contains("Summer(2)"));
		assertTrue(texts(albums.touchView).contains("Empty(0)"));
		View cover = withText(albums.touchView, "Summer(2)");
		((View) cover.getParent()).performClick();
		AlbumActivity album = next(albums);
		assertEquals(2, AlbumActivity.getPicList(album).length);
	}

	/** The HTML goods page of the home page's "Silk scarf", once its content shows. */
	private WebView openScarf() {
		main home = startApp();
		tap(home.touchView, "Silk scarf");
		goods = opened(home);
		WebView web = find(((BaseActivity) goods.get()).touchView, WebView.class);
		// The HTML page is shown through loadDataWithBaseURL. Waiting for its content makes sure
		// the first load is done before any test reloads.
		waitFor(() -> shown(web).contains("Hand made."));
		return web;
	}

	private static String shown(WebView web) {
		// Gives an empty string until data has been loaded, so contains checks can poll without
		// meeting null.
		return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void htmlGoodsPageLoadsAndReloads() throws Exception {
		WebView web = openScarf();
		assertEquals("Silk scarf", texts(goods.get().findViewById(R.id.base_header_box)).trim());
		// The server's content for page "7" changes first, so the reload done by the header's
		// action button must show the new HTML.
		server.data.getJSONObject("goodsPages").getJSONObject("7").put("content", "<p>Sold out</p>");
		goods.get().findViewById(R.id.base_action).performClick();
		waitFor(() -> shown(web).contains("Sold out"));
	}

	@Test
	public void aBrokenReloadOffersRetryAndCloseAndAFailedOneShowsTheMessage() throws Exception {
		WebView web = openScarf();
		// With goodsPages removed, the reload breaks and should offer a dialog with retry and
		// close; pages is kept so it can be restored later.
		JSONObject pages = (JSONObject) server.data.remove("goodsPages");
		goods.get().findViewById(R.id.base_action).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog broken = ShadowAlertDialog.getLatestAlertDialog();
		// An empty goodsPages lets the retry reach the server but find no page 7, which brings the
		// server's not-found message.
		server.data.put("goodsPages", new JSONObject());
		broken.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "The page does not exist.".equals(latestAlert()));
		AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
		// Restoring page 7 with new content lets the next reload succeed, showing that the earlier
		// dialogs did not stop later reloads.
		server.data.put("goodsPages", pages.put("7", new JSONObject().put("title", "Silk scarf").put("content", "<p>Back</p>")));
		goods.get().findViewById(R.id.base_action).performClick();
		waitFor(() -> shown(web).contains("Back"));
		server.data.remove("goodsPages");
		goods.get().findViewById(R.id.base_action).performClick();
		// The new dialog is told apart from the earlier refusal by identity. Its negative button
		// must finish the goods activity.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != refused);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> goods.get().isFinishing());
	}
}
