/*
 * Builds the cart or checkout screen from a CartResult inside a scroll view. The bare constructor
 * leaves the layout empty, and setData fills it. A non-empty orderIdentity switches on checkout
 * mode, which adds the receiver block, a note field per seller, the submit button and a receiver
 * result handler on the activity. Cart rows come from CartRowAdapter and are redrawn whenever it
 * reports a change. The static accessors let the listeners read and change the shared state: the
 * receiver, the running pay total, the comment parameters and the progress dialog.
 */
package cn.zhui.client2720512.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;

import unnamed.AddressSelectListener;
import unnamed.CartComment;
import unnamed.CartItemRow;
import unnamed.CartResult;
import unnamed.CartRowAdapter;
import unnamed.CartSubmitListener;
import unnamed.CloseDialogListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;
import unnamed.ReceiverResultHandler;
import unnamed.SubmitOrderListener;

/**
 * The cart, and its checkout: the goods by seller with their shipping fees, the receiver, a note to
 * each seller, the total, the submit button and the link the cart offers. The checkout parts show
 * when the server gave the cart an order identity.
 */
public class WeShopOrderCartView extends LinearLayout {
	/** The note to each seller, in the order of cartGroups. */
	public List sellerComments = new ArrayList();
	/** One list of CartItemRow per seller. */
	public List cartGroups;
	private BaseActivity activity;
	private CartResult cartInfo;
	private Dialog progressDialog;
	private Handler handler;
	/**
	 * Built up by appendCommentParam and emptied by clearCommentParams. It starts empty.
	 */
	private String commentParams = "";
	private String extraParams = "";
	/**
	 * Receiver id last shown in the address block, written by showReceiver and setLastReceiverId.
	 */
	private int lastReceiverId;
	/**
	 * Starts from cartInfo.payTotal. setPayTotal and addPayTotal change it without touching
	 * payTotalView.
	 */
	private double payTotal;
	private CartRowAdapter adapter;
	private LinearLayout content;
	private LinearLayout rows;
	private TextView receiverTitleView;
	private TextView receiverAddressView;
	private TextView noReceiverView;
	private TextView payTotalView;

	public WeShopOrderCartView(Context context) {
		super(context);
	}

	/**
	 * Each call adds another scroll view, so it is meant to run once per instance.
	 */
	public final void setData(BaseActivity activity, CartResult cartInfo) {
		this.activity = activity;
		this.cartInfo = cartInfo;
		this.cartGroups = cartInfo.groups;
		// Bound to the Looper of the thread calling setData.
		handler = new Handler();
		progressDialog = LoadingDialog.create(activity);
		// orderIdentity must not be null. An empty one gives the plain cart: the cart title, with
		// no receiver block, notes or submit button.
		boolean checkout = cartInfo.orderIdentity.length() > 0;
		activity.updateTitle(activity.getString(checkout ? R.string.ws_order_confirm : R.string.ws_cart), null);
		ScrollView scroll = new ScrollView(activity);
		content = new LinearLayout(activity);
		content.setOrientation(VERTICAL);
		scroll.addView(content);
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		if (checkout) {
			LinearLayout address = new LinearLayout(activity);
			address.setOrientation(VERTICAL);
			address.setPadding(24, 16, 24, 16);
			// The whole address block is the tap target for AddressSelectListener.
			address.setOnClickListener(new AddressSelectListener(this));
			receiverTitleView = text(address, "");
			receiverAddressView = text(address, "");
			noReceiverView = text(address, activity.getString(R.string.ws_order_no_address));
			content.addView(address);
			// Needs all three receiver views to exist, so it comes after they are created.
			showReceiver();
		}
		rows = new LinearLayout(activity);
		rows.setOrientation(VERTICAL);
		content.addView(rows);
		adapter = new CartRowAdapter(activity, cartInfo.groups);
		// Any notifyDataSetChanged on the adapter rebuilds the row views.
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				showRows();
			}
		});
		// First drawing. The observer covers only later changes.
		showRows();
		payTotal = cartInfo.payTotal;
		// Two decimals are shown: a title "Total: " and 12.5 give "Total: 12.50". It is added
		// after the rows so it sits below them.
		payTotalView = text(content, cartInfo.payTotalTitle + String.format("%.2f", payTotal));
		if (checkout) {
			// One note per seller group, in cartGroups order, so sellerComments matches the groups
			// index by index. Each group needs at least one row, since its first row supplies the
			// seller id and name.
			for (int i = 0; i < cartGroups.size(); i++)
				addNote((CartItemRow) ((ArrayList) cartGroups.get(i)).get(0));
			button(R.string.ws_order_submit).setOnClickListener(new SubmitOrderListener(this));
			// Only checkout screens install a result handler here.
			activity.resultCallback = new ReceiverResultHandler(this, adapter);
		}
		// The link button shows in both modes whenever the cart carries a link action.
		if (cartInfo.linkAction != null)
			button(0).setOnClickListener(new CartSubmitListener(this));
	}

	private void showReceiver() {
		boolean has = cartInfo.receiver != null;
		receiverTitleView.setVisibility(has ? VISIBLE : GONE);
		receiverAddressView.setVisibility(has ? VISIBLE : GONE);
		noReceiverView.setVisibility(has ? GONE : VISIBLE);
		if (!has)
			return;
		// Falls back to the fixed-line number when the mobile number is empty: mobile "" and phone
		// "123" show "123".
		String phone = cartInfo.receiver.mobileNumber.equals("") ? cartInfo.receiver.phoneNumber : cartInfo.receiver.mobileNumber;
		receiverTitleView.setText(activity.getString(R.string.WS_ORDER_ADDRESS) + " " + cartInfo.receiver.receiverName + "  " + phone);
		receiverAddressView.setText(cartInfo.receiver.address);
		lastReceiverId = cartInfo.receiver.receiverId;
	}

	private void showRows() {
		// Rows go into a plain LinearLayout, so every row view is built anew (convertView null) on
		// each change.
		rows.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++)
			rows.addView(adapter.getView(i, null, rows));
	}

	private void addNote(CartItemRow row) {
		final CartComment comment = new CartComment(row.sellerId);
		sellerComments.add(comment);
		EditText note = new EditText(activity);
		note.setHint(activity.getString(R.string.ws_order_note) + " " + row.sellerName);
		note.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				// Stored on every edit, so the comment holds the field's current text without the
				// EditText being read later.
				comment.comment = s.toString();
			}
		});
		content.addView(note);
	}

	private TextView text(LinearLayout box, String text) {
		TextView view = new TextView(activity);
		view.setText(text);
		view.setPadding(24, 8, 24, 8);
		box.addView(view);
		return view;
	}

	private Button button(int label) {
		Button button = new Button(activity);
		// 0 selects the link action's title. Any other value is read as a string resource.
		button.setText(label == 0 ? cartInfo.linkAction.title : activity.getString(label));
		content.addView(button);
		return button;
	}

	/** Shows message in an alert that the view's close listener dismisses. */
	public static void showMessage(WeShopOrderCartView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon_info).setTitle(R.string.str_err_warning).setMessage(message).setPositiveButton(R.string.str_common_concerned, new CloseDialogListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static CartResult getCartInfo(WeShopOrderCartView view) {
		return view.cartInfo;
	}

	public static Dialog getProgressDialog(WeShopOrderCartView view) {
		return view.progressDialog;
	}

	public static Handler getHandler(WeShopOrderCartView view) {
		return view.handler;
	}

	public static String getCartId(WeShopOrderCartView view) {
		return view.cartInfo.cartId;
	}

	public static String getCommentParams(WeShopOrderCartView view) {
		return view.commentParams;
	}

	public static void clearCommentParams(WeShopOrderCartView view) {
		view.commentParams = "";
	}

	public static void appendCommentParam(WeShopOrderCartView view, String param) {
		// Concatenates without a separator, so callers add any delimiter themselves.
		view.commentParams += param;
	}

	public static String getExtraParams(WeShopOrderCartView view) {
		return view.extraParams;
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		// Reads cartInfo.receiver directly, so it throws when no receiver is set.
		return view.cartInfo.receiver.receiverId;
	}

	/** Makes receiver the order's receiver, which submission and the address row read. */
	public static void setReceiver(WeShopOrderCartView view, ReceiverInfo receiver) {
		view.cartInfo.receiver = receiver;
		// Changes only the data. The address views are updated through their getters, not here.
		view.cartInfo.hasReceiver = true;
	}

	public static int getLastReceiverId(WeShopOrderCartView view) {
		return view.lastReceiverId;
	}

	public static void setLastReceiverId(WeShopOrderCartView view, int receiverId) {
		view.lastReceiverId = receiverId;
	}

	public static TextView getReceiverTitleView(WeShopOrderCartView view) {
		return view.receiverTitleView;
	}

	public static TextView getReceiverAddressView(WeShopOrderCartView view) {
		return view.receiverAddressView;
	}

	public static View getNoReceiverView(WeShopOrderCartView view) {
		return view.noReceiverView;
	}

	public static double getGoodsTotal(WeShopOrderCartView view) {
		return view.cartInfo.goodsTotal;
	}

	public static double getPayTotal(WeShopOrderCartView view) {
		return view.payTotal;
	}

	public static void setPayTotal(WeShopOrderCartView view, double total) {
		view.payTotal = total;
	}

	public static void addPayTotal(WeShopOrderCartView view, double amount) {
		// For example, 12.50 plus a 6.00 fee gives 18.50. payTotalView is not refreshed here.
		view.payTotal += amount;
	}

	public static TextView getPayTotalView(WeShopOrderCartView view) {
		return view.payTotalView;
	}

	public static String getPayTotalTitle(WeShopOrderCartView view) {
		return view.cartInfo.payTotalTitle;
	}
}
