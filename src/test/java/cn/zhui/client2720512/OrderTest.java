/*
 * Drives the order list and the pay, result, shipment-tracking and dispute screens reached from
 * it, against the test server. Before each test a user is signed in by storing a server token in
 * ServerConfig.loginStr, and after it the token is cleared. openOrders taps "My orders" on the
 * home. opened() follows a start-for-result with request code 60234 by building the target
 * activity. click() finds a visible label by its exact text, clicks its nearest clickable ancestor
 * and idles the main looper. Tests edit or stop the server to steer what the screens get back.
 */
package cn.zhui.client2720512;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.LocalDate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.HttpClient;
import unnamed.ServerConfig;

/**
 * A tall screen lets more list rows exist as child views, which findText and texts can only see
 * once they are laid out.
 */
@Config(qualifiers = "h1200dp")
public class OrderTest extends AppTestBase {
	/** Signs bob in, as the login screen would. */
	@Before
	public void logIn() throws Exception {
		ServerConfig.loginStr = HttpClient.request(null, server.baseUrl() + "/passport/UserLogin.aspx?u=bob", "p=secret2", 0, false, true).getString("token");
	}

	@After
	public void logOut() {
		// Clearing the token makes later tests start signed out.
		ServerConfig.loginStr = "";
	}

	@Test
	public void ordersShowTwentyAPageAndTheNextWhenScrolledToTheEnd() throws Exception {
		// The signed-in user's orders are replaced by 22 copies of the first sample order, with
		// ids 9100 to 9121 and totals 0 to 21.
		JSONArray mine = new JSONArray();
		server.orders.orders.put("1002", mine);
		for (int i = 0; i < 22; i++)
			mine.put(new JSONObject(server.data.getJSONObject("myOrders").getJSONArray("1002").getJSONObject(0).toString()).put("id", 9100 + i).put("total", i));
		BaseActivity orders = openOrders();
		ListView list = find(orders.touchView, ListView.class);
		// The adapter holds one item beyond the orders, hence the minus one; the first page shows
		// 20 orders.
		assertEquals(20, list.getAdapter().getCount() - 1);
		// Selecting the last order of the first page makes the list fetch the next page, after
		// which the adapter reports 25 items besides the extra one.
		list.setSelection(19);
		waitFor(() -> list.getAdapter().getCount() - 1 == 25);
		list.setSelection(24);
		// Waits for the order with total 0 to be shown and for the loading row to be gone; the
		// list endpoint must then have been hit exactly twice, once per page.
		waitFor(() -> texts(orders.touchView).contains("\n¥0.00\n") && !texts(orders.touchView).contains("Loading more"));
		assertEquals(2, server.hits.get("/weshop/order/WsMyOrderList.aspx").intValue());
	}

	@Test
	public void orderButtonsDoWhatTheServerAllowsAndTheListShowsTheNewState() throws Exception {
		BaseActivity orders = openOrders();
		String shown = texts(orders.touchView);
		// Each row reads seller and state, the item, the goods and piece counts and the total,
		// then the buttons its state allows.
		assertTrue(shown, shown.contains("Green Grocer · Received\nPears 1 kg\n1 goods in this order\n1 pieces\n¥23.00\nTrack shipment\nFile a dispute"));
		assertTrue(shown, shown.contains("Green Grocer · Waiting for payment\nApples 1 kg\n1 goods in this order\n2 pieces\n¥33.00\nPay\nCancel order"));
		confirm(orders, "Confirm receipt");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Order 9002 is marked as received.", shadowOf(done).getMessage().toString());
		// Closing the server's reply with the negative button keeps the orders screen open, and
		// the list reloads with a new first row.
		done.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> !done.isShowing());
		assertTrue(!orders.isFinishing());
		waitFor(() -> texts(orders.touchView).startsWith("Back to home\nTea House · Received\nGreen tea 100 g\n1 goods in this order\n2 pieces\n¥82.00\nTrack shipment\nFile a dispute"));

		// The order is cancelled on the server only, so cancelling it from the stale row is
		// refused with the server's message and the row keeps its old state.
		server.orders.order("1002", "9001").put("state", "cancelled");
		confirm(orders, "Cancel order");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "This cannot be done to an order that is cancelled.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		assertTrue(texts(orders.touchView).contains("Green Grocer · Waiting for payment"));
	}

	@Test
	public void payOpensThePayScreenOfTheOrderForItsSeller() throws Exception {
		BaseActivity orders = openOrders();
		click(orders.touchView, "Pay");
		WeShopPayActivity pay = opened(orders);
		// The pay screen gets the order id as TID and the seller's user id as toUID.
		assertEquals(9001, pay.getIntent().getLongExtra("TID", 0));
		assertEquals(1002, pay.getIntent().getLongExtra("toUID", 0));
	}

	@Test
	public void leavingTheOrderResultGivesResultOne() {
		BaseActivity orders = openOrders();
		click(orders.touchView, "Pay");
		WeShopPayActivity pay = opened(orders);
		// Choosing to pay later and confirming opens a result screen; leaving it by the back
		// button or the back key finishes it with result code 1.
		click(pay.getWindow().getDecorView(), "Pay later");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		BaseActivity result = opened(pay);
		assertTrue(texts(result.touchView).contains("Your order is placed and waits for payment."));
		result.findViewById(R.id.base_back).performClick();
		assertTrue(result.isFinishing());
		assertEquals(1, shadowOf(result).getResultCode());

		// The result screen is rebuilt from the same intent so the back key can be checked on its
		// own; both key down and key up are dispatched.
		result = Robolectric.buildActivity(BaseActivity.class, result.getIntent()).setup().get();
		result.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		result.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(result.isFinishing());
		assertEquals(1, shadowOf(result).getResultCode());
	}

	@Test
	public void anOrderWhosePaymentWasMadeIsPaidInThePayList() {
		BaseActivity orders = openOrders();
		click(orders.touchView, "Pay");
		WeShopPayActivity pay = opened(orders);
		click(pay.getWindow().getDecorView(), "Pay with the wallet app");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// Paying the same order from a freshly opened list opens PaylistActivity; the wallet
		// attempt there reports that the order is not paid, and paying later finishes the list
		// with 60235.
		BaseActivity again = openOrders();
		click(again.touchView, "Pay");
		PaylistActivity list = opened(again);
		click(list.getWindow().getDecorView(), "Pay with the wallet app");
		assertEquals("Payment cancelled: the order is not paid.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		click(list.getWindow().getDecorView(), "Pay later");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(list::isFinishing);
		assertEquals(60235, shadowOf(list).getResultCode());
	}

	@Test
	public void theTrackLabelsEachDayOnceAndTabsSwitchPackages() throws Exception {
		BaseActivity orders = openOrders();
		click(orders.touchView, "Track shipment");
		BaseActivity track = opened(orders);
		// The first shipment holds five entries, and each is read through the adapter's getView.
		waitFor(() -> find(track.touchView, ListView.class).getAdapter().getCount() == 5);
		ListView list = find(track.touchView, ListView.class);
		String[] labels = new String[5];
		for (int i = 0; i < 5; i++)
			labels[i] = ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txt_logistic_status)).getText().toString();
		View first = list.getAdapter().getView(0, null, list);
		// Only the first entry of each day shows a day label, such as "Today" or "Yesterday" or a
		// month and day; a repeated day hides its label, as row 1 does.
		assertEquals("Today", labels[0]);
		assertEquals("Yesterday", labels[2]);
		assertEquals(day(3), labels[4]);
		assertEquals("00:20", ((TextView) first.findViewById(R.id.txt_logistic_title)).getText().toString());
		assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.txt_logistic_status).getVisibility());
		// The regular expression accepts two or three days, because the elapsed time depends on
		// the current time of day.
		assertTrue(texts(track.touchView).matches("(?s).*In transit for [23] days \\d+ hours.*"));

		click(track.touchView, "Package 2");
		// The second package tab shows its single entry, dated two days ago.
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals(day(2), ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txt_logistic_status)).getText().toString());
	}

	@Test
	public void aDisputeIsCheckedByTheServerAndOnceFiledTheListShowsIt() throws Exception {
		BaseActivity orders = openOrders();
		confirm(orders, "File a dispute");
		WeShopArgueActivity argue = opened(orders);
		View form = argue.getWindow().getDecorView();
		// An empty dispute is rejected with a toast and the form stays open.
		click(form, "Submit dispute");
		waitFor(() -> "Please say what went wrong.".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!argue.isFinishing());

		// The text includes an ampersand, and the server must store it verbatim.
		find(form, EditText.class).setText("Two pears were bad & soft");
		click(form, "Submit dispute");
		waitFor(() -> argue.isFinishing());
		assertEquals(60235, shadowOf(argue).getResultCode());
		assertEquals("Two pears were bad & soft", server.orders.order("1002", "9003").getJSONArray("disputes").getJSONObject(0).getString("message"));
		// The form's result is handed to the orders screen as the system would, and the list then
		// reloads to show the order as in dispute.
		shadowOf(orders).receiveResult(argue.getIntent(), 60235, null);
		waitFor(() -> texts(orders.touchView).contains("Green Grocer · In dispute"));
	}

	@Test
	public void aDisputeThatCannotReachTheServerClosesItsProgressAndSaysSo() {
		BaseActivity orders = openOrders();
		confirm(orders, "File a dispute");
		WeShopArgueActivity argue = opened(orders);
		// The server stops after the form has opened, so the submission fails; the form must close
		// its progress dialog, show errortips6 and stay open.
		server.stop();
		click(argue.getWindow().getDecorView(), "Submit dispute");
		waitFor(() -> argue.getString(R.string.errortips6).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!WeShopArgueActivity.getProgressDialog(argue).isShowing() && !argue.isFinishing());
	}

	private BaseActivity openOrders() {
		main home = startApp();
		click(home.touchView, "My orders");
		BaseActivity orders = next(home);
		// Returns only once the list has an adapter.
		waitFor(() -> find(orders.touchView, ListView.class).getAdapter() != null);
		return orders;
	}

	/** The activity that from started for request 60234, started as the system would. */
	static <T extends Activity> T opened(Activity from) {
		// Start-for-result intents with other request codes are taken and skipped, waiting again
		// each time, until one with 60234 comes.
		ShadowActivity.IntentForResult started;
		do {
			waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
			started = shadowOf(from).getNextStartedActivityForResult();
		} while (started.requestCode != 60234);
		Intent intent = started.intent;
		try {
			// The class is resolved from the intent's component name; the unchecked cast to T
			// means a wrong expected type fails at the caller.
			return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	private static String day(int daysAgo) {
		// LocalDate's text has the form yyyy-MM-dd, so dropping the first five characters leaves
		// the month and day as MM-dd.
		return LocalDate.now().minusDays(daysAgo).toString().substring(5);
	}

	/** Taps the row button labelled label and says yes to its question. */
	private static void confirm(BaseActivity orders, String label) {
		click(orders.touchView, label);
		// Takes the latest dialog to be the question the button raised, then idles so that the
		// request it starts runs.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static void click(View view, String text) {
		View found = findText(view, text);
		assertTrue(text + " not in " + texts(view), found != null);
		// The label itself often has no click listener, so the click goes to the nearest ancestor
		// that has one.
		while (!found.hasOnClickListeners())
			found = (View) found.getParent();
		found.performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/**
	 * Searches depth first and returns the first TextView whose own visibility is VISIBLE and
	 * whose text matches exactly; visibility is checked only on the view itself and not on its
	 * parents.
	 */
	private static TextView findText(View view, String text) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.equals(((TextView) view).getText().toString()))
			return (TextView) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			TextView found = findText(((ViewGroup) view).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}
}
