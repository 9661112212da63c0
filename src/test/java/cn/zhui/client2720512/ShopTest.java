/*
 * Exercises the shop flow against the test server with alice signed in. It covers the cart grouped
 * by seller, the order confirmation with its receiver and per-seller shipping fees, order
 * submission, the pay screen's three choices and the order result screen. Tests walk home, Cart,
 * Checkout and Submit order through two helpers: click finds a view by its text and clicks the
 * nearest ancestor with a click listener, and open waits for and starts the next activity. The
 * Before and After methods set and clear the static ServerConfig.loginStr token.
 * PayService.setPaid switches the pay stub's answer and is reset in a finally block.
 */
package cn.zhui.client2720512;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.PayService;
import unnamed.ReceiverInfo;
import unnamed.HttpClient;
import unnamed.ServerConfig;

public class ShopTest extends AppTestBase {
	/**
	 * Receiver 7 in city 4401, marked default. Tests store it as the only receiver under key
	 * "1001", so the confirmation opens with it chosen.
	 */
	private static final String GUANGZHOU = "{'receiverId': 7, 'cityId': 4401, 'receiverName': 'Li Lei', 'mobileNumber': '13800000000', 'address': '1 Tianhe Road', 'isDefault': true}";

	/** Signs alice in, as the login screen would. */
	@Before
	public void logIn() throws Exception {
		// Posts the password to the test server's UserLogin.aspx and keeps the token from its JSON
		// answer, so the app's screens find alice signed in.
		ServerConfig.loginStr = HttpClient.request(null, server.baseUrl() + "/passport/UserLogin.aspx?u=alice", "p=secret1", 0, false, true).getString("token");
	}

	@After
	public void logOut() {
		// Clears the static token so it does not carry over into the next test.
		ServerConfig.loginStr = "";
	}

	@Test
	public void cartShowsItemsBySellerAndItsLinkOpensTheConfirmation() {
		BaseActivity cart = openCart();
		String shown = texts(cart.touchView);
		// Items are grouped under their seller, and the total sums price times quantity: 12.50 × 2
		// + 15.00 + 38.00 = 78.00.
		assertTrue(shown, shown.contains("Green Grocer\nApples 1 kg  ¥12.50 x 2\nPears 1 kg  ¥15.00 x 1\nTea House\nGreen tea 100 g  ¥38.00 x 1\nTotal: ¥78.00"));
		click(cart.touchView, "Checkout");
		BaseActivity confirm = open(cart);
		shown = texts(confirm.touchView);
		// With no stored receiver, the confirmation starts with a prompt to add one instead of a
		// "Deliver to" line.
		assertTrue(shown, shown.startsWith("Add a delivery address\nGreen Grocer\nApples"));
		assertTrue(shown, shown.contains("Submit order"));
	}

	@Test
	public void confirmationShowsTheReceiverTheFeesAndTheTotalAndRecomputesThemForAnotherAddress() throws Exception {
		server.addresses.receivers.put("1001", new JSONArray().put(new JSONObject(GUANGZHOU)));
		BaseActivity confirm = openConfirmation();
		String shown = texts(confirm.touchView);
		assertTrue(shown, shown.startsWith("Deliver to: Li Lei  13800000000\n1 Tianhe Road\nGreen Grocer\nShipping ¥8.00\nApples"));
		// Each seller's shipping fee joins the total: 78.00 + 8.00 + 6.00 = 92.00.
		assertTrue(shown, shown.contains("Tea House\nShipping ¥6.00\nGreen tea 100 g  ¥38.00 x 1\nTotal: ¥92.00"));

		click(confirm.touchView, "Deliver to: Li Lei  13800000000");
		Intent list = waitForStarted(confirm);
		ReceiverInfo hangzhou = new ReceiverInfo(new JSONObject("{'receiverId': 8, 'cityId': 3301, 'receiverName': 'Han Mei', 'phoneNumber': '0571-1234', 'address': '2 Xihu Road'}"));
		// Answers the receiver list's request code 10002 with a receiver in city 3301, as a pick
		// from the list would. The screen then recomputes the fees.
		shadowOf(confirm).receiveResult(list, 10002, new Intent().putExtra("ReceiverInfo", hangzhou));
		// Tea House cannot deliver to city 3301, so its fee drops out: 78.00 + 8.00 = 86.00.
		waitFor(() -> texts(confirm.touchView).contains("Total: ¥86.00"));
		shown = texts(confirm.touchView);
		assertTrue(shown, shown.startsWith("Deliver to: Han Mei  0571-1234\n2 Xihu Road\nGreen Grocer\nShipping ¥8.00"));
		assertTrue(shown, shown.contains("Tea House\nShipping fee unavailable: No delivery to this city\n"));
	}

	@Test
	public void submitAsksForAnAddressWhenThereIsNone() {
		BaseActivity confirm = openConfirmation();
		click(confirm.touchView, "Submit order");
		assertEquals("请填写收货地址！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Submitting without a receiver stops at the dialog, before any order reaches the server.
		assertEquals(0, server.orders.orders.size());
	}

	@Test
	public void submitCreatesOneOrderPerSellerWithItsNoteAndOpensThePayScreen() throws Exception {
		server.addresses.receivers.put("1001", new JSONArray().put(new JSONObject(GUANGZHOU)));
		BaseActivity confirm = openConfirmation();
		EditText note = find(confirm.touchView, EditText.class);
		// The ampersand checks that the note reaches the server unchanged through the request
		// encoding.
		note.setText("Ripe ones & no bag");
		click(confirm.touchView, "Submit order");
		WeShopPayActivity pay = open(confirm);
		JSONArray orders = server.orders.orders.get("1001");
		// Each seller gets its own order, and the pay screen receives both new ids joined by a
		// comma in its TIDs extra.
		assertEquals(orders.getJSONObject(0).getInt("id") + "," + orders.getJSONObject(1).getInt("id"), pay.getIntent().getStringExtra("TIDs"));
		assertEquals("Ripe ones & no bag", orders.getJSONObject(0).getString("note"));
		// Green Grocer's order is 12.50 × 2 + 15.00 = 40.00 of goods plus 8.00 shipping = 48.00.
		// The note goes to this first order only, and the second order's note is empty.
		assertEquals(48.0, orders.getJSONObject(0).getDouble("total"), 0.001);
		assertEquals("", orders.getJSONObject(1).getString("note"));
		// Submitting empties the server-side cart and sets the confirmation's result code to
		// 10009.
		assertEquals(0, server.orders.carts.get("1001").getJSONArray("items").length());
		assertEquals(10009, shadowOf(confirm).getResultCode());
	}

	@Test
	public void aRefusedSubmitMakesNoOrderAndTheNextSendsEachNoteOnce() throws Exception {
		JSONObject hangzhou = new JSONObject("{'receiverId': 8, 'cityId': 3301, 'receiverName': 'Han Mei', 'mobileNumber': '13900000000', 'address': '2 Xihu Road', 'isDefault': true}");
		JSONObject shenzhen = new JSONObject("{'receiverId': 9, 'cityId': 4403, 'receiverName': 'Li Lei', 'mobileNumber': '13800000000', 'address': '3 Futian Road', 'isDefault': false}");
		// The default receiver is in city 3301, where Tea House cannot deliver, so the first
		// submit is refused.
		server.addresses.receivers.put("1001", new JSONArray().put(hangzhou).put(shenzhen));
		BaseActivity confirm = openConfirmation();
		find(confirm.touchView, EditText.class).setText("Ripe ones");
		click(confirm.touchView, "Submit order");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The refusal names the failing seller, and no order exists for either seller, so nothing
		// is half submitted.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Tea House: "));
		assertEquals(null, server.orders.orders.get("1001"));
		click(confirm.touchView, "Deliver to: Han Mei  13900000000");
		// Switching to receiver 9 lets both sellers deliver. The note typed before the refusal
		// must still go out exactly once, on Green Grocer's order.
		shadowOf(confirm).receiveResult(waitForStarted(confirm), 10002, new Intent().putExtra("ReceiverInfo", new ReceiverInfo(shenzhen)));
		click(confirm.touchView, "Submit order");
		open(confirm);
		JSONArray orders = server.orders.orders.get("1001");
		assertEquals(2, orders.length());
		for (int i = 0; i < 2; i++)
			assertEquals(9, orders.getJSONObject(i).getJSONObject("receiver").getInt("receiverId"));
		assertEquals("Green Grocer: Ripe ones", orders.getJSONObject(0).getString("sellerName") + ": " + orders.getJSONObject(0).getString("note"));
		assertEquals("Tea House: ", orders.getJSONObject(1).getString("sellerName") + ": " + orders.getJSONObject(1).getString("note"));
	}

	@Test
	public void payingComesBackNotPaidAndSaysSo() throws Exception {
		WeShopPayActivity pay = openPayScreen();
		String shown = texts(pay.getWindow().getDecorView());
		assertTrue(shown, shown.contains("Pay with the wallet app\nPay with a bank card\nPay later"));
		click(pay.getWindow().getDecorView(), "Pay with the wallet app");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Payment cancelled: the order is not paid.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// A cancelled wallet payment leaves the pay screen open so another method can be tried.
		assertTrue(!pay.isFinishing());

		click(pay.getWindow().getDecorView(), "Pay with a bank card");
		// String.valueOf turns a missing message into text, so the polling comparison cannot throw
		// while the dialog changes.
		waitFor(() -> "The card payment plug-in could not start.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}

	@Test
	public void paidAnswerFinishesToTheOrderResult() throws Exception {
		WeShopPayActivity pay = openPayScreen();
		// The paid flag is static, so the finally block resets it to keep later tests on the
		// unpaid answer.
		PayService.setPaid(true);
		try {
			click(pay.getWindow().getDecorView(), "Pay with the wallet app");
			BaseActivity done = open(pay);
			assertTrue(pay.isFinishing());
			assertEquals(1, shadowOf(pay).getResultCode());
			assertTrue(texts(done.touchView).contains("Your order is placed."));
		} finally {
			PayService.setPaid(false);
		}
	}

	@Test
	public void leavingUnpaidAsksFirstAndGoesToTheOrderResult() throws Exception {
		WeShopPayActivity pay = openPayScreen();
		click(pay.getWindow().getDecorView(), "Pay later");
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Leave without paying? You can pay the order later.", shadowOf(ask).getMessage().toString());
		// Confirming the leave dialog finishes the pay screen with result code 1, just as paying
		// does. The result screen then says payment is still pending.
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		BaseActivity done = open(pay);
		assertTrue(pay.isFinishing());
		assertEquals(1, shadowOf(pay).getResultCode());
		assertTrue(texts(done.touchView).contains("Your order is placed and waits for payment."));
	}

	@Test
	public void anExistingOrderIsPaidFromItsTradeAndSellerIds() throws Exception {
		openPayScreen();
		// openPayScreen only creates the orders. The second order's id is then paid on its own
		// through the dispatcher.
		int id = server.orders.orders.get("1001").getJSONObject(1).getInt("id");
		main home = startApp();
		ActionItem item = new ActionItem();
		item.type = ActionDispatcher.PAY_ORDER;
		// actionParam is a fragment of "&"-joined pairs that supplies TID and toUID. The pay
		// intent it produces also carries ResultCode 60235.
		item.actionParam = "&TID=" + id + "&toUID=1002";
		ActionDispatcher.dispatch(home, item, null);
		WeShopPayActivity pay = open(home);
		assertEquals(id, pay.getIntent().getLongExtra("TID", 0));
		assertEquals(1002, pay.getIntent().getLongExtra("toUID", 0));
		assertEquals(60235, pay.getIntent().getIntExtra("ResultCode", 0));
		click(pay.getWindow().getDecorView(), "Pay with the wallet app");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(1, server.orders.payments.size());
		// Exactly one payment is recorded, and it lists only this order's id, not both orders from
		// the confirmation.
		assertEquals("[" + id + "]", server.orders.payments.values().iterator().next().toString());
	}

	@Test
	public void theCartIsRefusedWhenSignedOut() {
		// Undoes the Before login so the Cart entry meets the signed-out path.
		ServerConfig.loginStr = "";
		main home = startApp();
		click(home.touchView, "Cart");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Please log in first.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(null, shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void aRefusedPaymentClosesTheProgressAndSaysWhy() {
		main home = startApp();
		ActionItem item = new ActionItem();
		item.type = ActionDispatcher.PAY_ORDER;
		item.actionParam = "&TID=999";
		// No order 999 was created in this test, so the payment request is refused with a message
		// naming it.
		ActionDispatcher.dispatch(home, item, null);
		WeShopPayActivity pay = open(home);
		click(pay.getWindow().getDecorView(), "Pay with a bank card");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "Order 999 cannot be paid.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		// Every progress dialog shown during the attempt must be closed once the refusal message
		// is up.
		for (Dialog shown : ShadowDialog.getShownDialogs())
			assertTrue(!(shown instanceof ProgressDialog) || !shown.isShowing());
	}

	@Test
	public void orderResultLeadsBackHomeAndToTheSeller() throws Exception {
		openPayScreen();
		main home = startApp();
		ActionItem item = new ActionItem();
		item.type = ActionDispatcher.PAY_ORDER;
		item.actionParam = "&TID=" + server.orders.orders.get("1001").getJSONObject(0).getInt("id") + "&toUID=1002";
		ActionDispatcher.dispatch(home, item, null);
		WeShopPayActivity pay = open(home);
		click(pay.getWindow().getDecorView(), "Pay later");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		BaseActivity done = open(pay);
		click(done.touchView, "Back to home");
		Intent back = shadowOf(done).getNextStartedActivity();
		assertEquals(main.class.getName(), back.getComponent().getClassName());
		// CLEAR_TOP with SINGLE_TOP makes Android drop the screens above an existing main and hand
		// it the intent instead of creating a new one.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
		click(done.touchView, "Contact the seller");
		BaseActivity seller = open(done);
		// The paid order belongs to seller 1002, whose page shows "bob" in its header.
		assertEquals("bob", texts(seller.findViewById(R.id.base_header_box)).trim());
	}

	private BaseActivity openCart() {
		main home = startApp();
		click(home.touchView, "Cart");
		return open(home);
	}

	private BaseActivity openConfirmation() {
		BaseActivity cart = openCart();
		click(cart.touchView, "Checkout");
		return open(cart);
	}

	private WeShopPayActivity openPayScreen() throws Exception {
		server.addresses.receivers.put("1001", new JSONArray().put(new JSONObject(GUANGZHOU)));
		BaseActivity confirm = openConfirmation();
		click(confirm.touchView, "Submit order");
		return open(confirm);
	}

	/**
	 * Takes the intent off the queue without starting it, for tests that answer it with
	 * receiveResult.
	 */
	private static Intent waitForStarted(Activity from) {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}

	/**
	 * T is taken from the caller's variable, so callers get the started activity already cast.
	 */
	private static <T extends Activity> T open(Activity from) {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return next(from);
	}

	/** Clicks the view under root that shows text, or whose first text child does. */
	private static void click(View root, String text) {
		// findText returns the first match in depth-first order, so only that one is clicked.
		View found = findText(root, text);
		if (found == null)
			throw new AssertionError("no " + text + " in " + texts(root));
		// Climbs from the text view to the first ancestor with a click listener, so a label inside
		// a clickable row clicks the row.
		while (!found.hasOnClickListeners())
			found = (View) found.getParent();
		found.performClick();
		waitFor(() -> true);
	}

	private static View findText(View view, String text) {
		// A view's own text must match in full and is tested before its children, which are
		// searched in child order.
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
			return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = findText(((ViewGroup) view).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}
}
