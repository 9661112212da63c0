/*
 * Drives the app's receiver-address screens under Robolectric against the stub server. Each test
 * logs in through the server's login endpoint, then walks the screens by clicking visible text,
 * and checks both what the screens show and what the server stored under key 1001. Screens are
 * chained by hand: nextStarted waits for a start request and builds that activity, and back hands
 * a finished child's result to its parent. Each forward step therefore needs its matching back
 * call before the parent can reload.
 */
package cn.zhui.client2720512;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.HttpClient;
import unnamed.ServerConfig;

/** Receiver addresses: list, add with the region picker, detail, edit, default. */
public class AddressTest extends AppTestBase {
	/**
	 * Two receivers in loose JSON (unquoted keys, single quotes), which org.json's JSONArray
	 * accepts. The first is the default. The second is the one the tests reach as index 1 of
	 * "Select" or "Edit", since the list shows rows in this order.
	 */
	private static final String SEED = "[{receiverId: 1, provinceId: 44, cityId: 4401, districtId: 440106, address: '1 Tiyu Road', fullAddress: 'Guangdong Guangzhou Tianhe 1 Tiyu Road',"
			+ " receiverName: 'Li Lei', mobileNumber: '13800000001', postCode: '510000', isDefault: true},"
			+ " {receiverId: 2, provinceId: 33, cityId: 3301, districtId: 330106, address: '8 Lake Street', fullAddress: 'Zhejiang Hangzhou Xihu 8 Lake Street',"
			+ " receiverName: 'Han Meimei', mobileNumber: '13900000002', postCode: '310000', isDefault: false}]";

	/**
	 * JUnit runs the base class's startServer before this method, so the server is already up when
	 * the login request is sent.
	 */
	@Before
	public void logIn() throws Exception {
		// The token in the login response becomes the app-wide logged-in state; listNeedsALogIn
		// shows that an empty value makes the screens refuse.
		ServerConfig.loginStr = HttpClient.request(null, server.baseUrl() + "/passport/UserLogin.aspx?u=alice", "p=secret1", 0, false, true).getString("token");
	}

	@After
	public void logOut() {
		// Cleared so the token cannot carry into the next test.
		ServerConfig.loginStr = "";
	}

	@Test
	public void listNeedsALogIn() {
		// Undoes logIn, so the home entry shows a prompt instead of starting the list.
		ServerConfig.loginStr = "";
		click(startApp().touchView, "My addresses");
		// The dialog can appear only after work queued on the main looper, so it is polled rather
		// than read at once.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Please log in first.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void addAddressWithRegionPickedInTurnThenListReloads() {
		BaseActivity list = openList();
		// The list has to stay in history, because back(form, list) later hands it the form's
		// result.
		assertEquals(0, list.getIntent().getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);
		click(list.touchView, "Add address");
		BaseActivity form = next(list);
		pickRegion(form, "Guangdong", "Guangzhou", "Tianhe");
		assertEquals("Guangdong", ((TextView) form.findViewById(R.id.form_province)).getText().toString());
		click(form.touchView, "Save");
		// A save with the region picked but no street is refused before anything is stored; that
		// is why the server ends with exactly one row after fillAndSave.
		assertEquals("Please enter the street address.", ShadowToast.getTextOfLatestToast());
		fillAndSave(form);
		back(form, list);
		// The list reloads from the server only after back delivers the form's result, hence the
		// wait.
		waitFor(() -> texts(list.touchView).contains("Guangdong Guangzhou Tianhe 1 Tiyu Road"));
		assertEquals(1, server.addresses.receivers.get("1001").length());
	}

	@Test
	public void orderTakesTheAddressChosenFromTheList() throws Exception {
		// Seeded before the confirmation opens, so its delivery line starts on the default (first)
		// receiver.
		server.addresses.receivers.put("1001", new JSONArray(SEED));
		BaseActivity confirm = openConfirmation();
		click(confirm.touchView, "Deliver to: Li Lei  13800000001");
		BaseActivity list = nextStarted(confirm);
		// Index 1 counts the second "Select" match in depth-first order, which is the second
		// seeded receiver.
		click(list.touchView, "Select", 1);
		back(list, confirm);
		// The shown text is the assertion message, so a failure prints what the screen held.
		assertTrue(texts(confirm.touchView), texts(confirm.touchView).startsWith("Deliver to: Han Meimei  13900000002\n8 Lake Street\n"));
	}

	@Test
	public void orderWithoutAddressOpensTheFormFirstThenIsMadeWithIt() throws Exception {
		BaseActivity confirm = openConfirmation();
		// With no receivers stored, the confirmation shows an add link; it must stay in history to
		// receive the form's result.
		assertEquals(0, confirm.getIntent().getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);
		click(confirm.touchView, "Add a delivery address");
		BaseActivity form = next(confirm);
		pickRegion(form, "Guangdong", "Guangzhou", "Tianhe");
		fillAndSave(form);
		back(form, confirm);
		assertTrue(texts(confirm.touchView), texts(confirm.touchView).startsWith("Deliver to: Li Lei  13800000001\n1 Tiyu Road\n"));
		click(confirm.touchView, "Deliver to: Li Lei  13800000001");
		// The delivery line now opens the list with action type 210. nextStarted also consumes
		// that start request, so the later wait only sees the payment screen.
		assertEquals(210, nextStarted(confirm).actionItem.type);
		click(confirm.touchView, "Submit order");
		waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
		assertEquals(WeShopPayActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
		// The order the server stored carries the street saved through the form.
		assertEquals("1 Tiyu Road", server.orders.orders.get("1001").getJSONObject(0).getJSONObject("receiver").getString("address"));
	}

	@Test
	public void regionWithoutChildrenIsRefused() {
		BaseActivity list = openList();
		click(list.touchView, "Add address");
		BaseActivity form = next(list);
		// The picker is opened by hand here instead of through pickRegion, because this test stops
		// at the city level.
		form.findViewById(R.id.form_region).performClick();
		BaseActivity provinces = nextStarted(form);
		click(provinces.touchView, "Guangdong");
		BaseActivity cities = nextStarted(provinces);
		// A city with no districts shows a dialog instead of starting a district level.
		click(cities.touchView, "Dongguan");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("This region has no lower-level regions.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The city level lists its province first (see pickRegion's assertion), and tapping that
		// entry finishes the level.
		click(cities.touchView, "Guangdong");
		assertTrue(cities.isFinishing());
	}

	@Test
	public void detailShowsAddressAndEditSavesIt() throws Exception {
		server.addresses.receivers.put("1001", new JSONArray(SEED));
		BaseActivity list = openList();
		String shown = texts(list.touchView);
		// Each row shows a name, a Default tag on the default receiver, the full address, then
		// Select and Edit.
		assertTrue(shown, shown.startsWith("Add address\nLi Lei\nDefault\nGuangdong Guangzhou Tianhe 1 Tiyu Road\nSelect\nEdit\nHan Meimei\nZhejiang"));
		click(list.touchView, "Edit", 1);
		BaseActivity detail = next(list);
		// The detail shows region, street, name, mobile and postcode one per line, followed by the
		// two buttons.
		assertEquals("Zhejiang\nHangzhou\nXihu\n8 Lake Street\nHan Meimei\n13900000002\n310000\nEdit\nSet as default\n", texts(detail.touchView));
		click(detail.touchView, "Edit");
		BaseActivity form = next(detail);
		// The form opens prefilled from the receiver, down to the district.
		assertEquals("Xihu", ((TextView) form.findViewById(R.id.form_district)).getText().toString());
		((TextView) form.findViewById(R.id.form_street)).setText("9 Lake Street");
		click(form.touchView, "Save");
		back(form, detail);
		assertTrue(texts(detail.touchView), texts(detail.touchView).startsWith("Zhejiang\nHangzhou\nXihu\n9 Lake Street\n"));
		// The server's stored full address now ends with the edited street.
		assertEquals("Zhejiang Hangzhou Xihu 9 Lake Street", server.addresses.receivers.get("1001").getJSONObject(1).getString("fullAddress"));
	}

	@Test
	public void detailButtonMakesTheAddressTheDefault() throws Exception {
		server.addresses.receivers.put("1001", new JSONArray(SEED));
		BaseActivity list = openList();
		click(list.touchView, "Edit", 1);
		BaseActivity detail = next(list);
		click(detail.touchView, "Set as default");
		back(detail, list);
		// After back, the list reloads and the Default tag follows the second receiver's name; the
		// first row's name is now followed directly by its address.
		waitFor(() -> texts(list.touchView).contains("Han Meimei\nDefault\n"));
		assertTrue(texts(list.touchView).startsWith("Add address\nLi Lei\nGuangdong"));
	}

	/** Picks the region of form through the picker's three levels. */
	private static void pickRegion(BaseActivity form, String province, String city, String district) {
		// Each picker level is its own activity. back waits for each child to finish, so the
		// results are handed up in order from the deepest level: district, then city, then
		// province.
		form.findViewById(R.id.form_region).performClick();
		BaseActivity provinces = nextStarted(form);
		click(provinces.touchView, province);
		BaseActivity cities = nextStarted(provinces);
		// The city level lists its province first, then the cities, with the wanted city right
		// after.
		assertTrue(texts(cities.touchView), texts(cities.touchView).startsWith(province + "\n" + city + "\n"));
		click(cities.touchView, city);
		BaseActivity districts = nextStarted(cities);
		click(districts.touchView, district);
		back(districts, cities);
		back(cities, provinces);
		back(provinces, form);
	}

	/**
	 * Fills the fields the later assertions look for, then saves; the region must already be
	 * picked, or the save is refused.
	 */
	private static void fillAndSave(BaseActivity form) {
		((TextView) form.findViewById(R.id.form_street)).setText("1 Tiyu Road");
		((TextView) form.findViewById(R.id.form_name)).setText("Li Lei");
		((TextView) form.findViewById(R.id.form_mobile)).setText("13800000001");
		((TextView) form.findViewById(R.id.form_postcode)).setText("510000");
		click(form.touchView, "Save");
	}

	/** The order confirmation, opened from the home page's cart. */
	private BaseActivity openConfirmation() {
		main home = startApp();
		click(home.touchView, "Cart");
		BaseActivity cart = nextStarted(home);
		click(cart.touchView, "Checkout");
		// Checkout starts the confirmation screen once the cart has loaded, so the helper waits
		// for that start too.
		return nextStarted(cart);
	}

	/** The address list, opened from the home page's entry. */
	private BaseActivity openList() {
		main home = startApp();
		click(home.touchView, "My addresses");
		return nextStarted(home);
	}

	private static BaseActivity nextStarted(Activity from) {
		// Starts often follow an asynchronous load, so this polls before next builds the activity
		// and consumes the request.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return next(from);
	}

	/** Hands child's result to parent once child finishes, as the system does. */
	private static void back(Activity child, Activity parent) {
		waitFor(child::isFinishing);
		// The child's own starting intent is passed as the request intent, together with the
		// result code and data the child set before finishing.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	private static void click(View root, String text) {
		click(root, text, 0);
	}

	/** Clicks the index-th view showing text, or the row that holds it. */
	private static void click(View root, String text, int index) {
		// A fresh one-element array is built for each search, because the search counts it down
		// and uses it up.
		waitFor(() -> withText(root, text, new int[] {index}) != null);
		View view = withText(root, text, new int[] {index});
		// Walks up from the matched label to the nearest ancestor with a click listener, so text
		// inside a clickable row still clicks the row.
		while (!view.hasOnClickListeners())
			view = (View) view.getParent();
		view.performClick();
	}

	private static View withText(View view, String text, int[] skip) {
		// The counter drops only on a text match, because && short-circuits. For example, with
		// index 1 the first match tests 1 == 0 (false) and leaves 0, then the second match tests 0
		// == 0 and is returned.
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && skip[0]-- == 0)
			return view;
		// The ViewGroup check sits in the loop condition, so leaf views skip the loop and fall
		// through to null.
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			View found = withText(((android.view.ViewGroup) view).getChildAt(i), text, skip);
			if (found != null)
				return found;
		}
		return null;
	}
}
