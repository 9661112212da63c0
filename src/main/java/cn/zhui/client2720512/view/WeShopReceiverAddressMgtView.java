/*
 * Shows the user's receiver addresses under an add button. bind stores the list, creates the
 * views, installs AddressMgtResultListener as the activity's result callback and runs
 * AddressListSetupTask at once to fill the list. showAddressList reruns that setup task on the UI
 * thread, and loadAddressList starts AddressListLoadTask on a new thread. The static accessors
 * expose the views, the dialog and the stored list.
 */
package cn.zhui.client2720512.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;

import unnamed.AddressListLoadTask;
import unnamed.AddressListResult;
import unnamed.AddressListSetupTask;
import unnamed.AddressMgtResultListener;
import unnamed.LoadingDialog;

/**
 * The user's receiver addresses: an add button over the list. The list reloads when a screen it
 * opened reports a change.
 */
public final class WeShopReceiverAddressMgtView extends LinearLayout {
	private BaseActivity activity;
	private AddressListResult addressList;
	private LoadingDialog progressDialog;
	private Button addButton;
	private ListView listView;

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public final void bind(BaseActivity activity, AddressListResult addressList) {
		this.activity = activity;
		this.addressList = addressList;
		progressDialog = LoadingDialog.create(activity);
		addButton = new Button(activity);
		addButton.setText(R.string.address_add);
		// The button takes its own height, and the list added next fills the rest.
		addView(addButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listView = new ListView(activity);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.updateTitle(activity.getString(R.string.address_list_title), null);
		activity.resultCallback = new AddressMgtResultListener(this);
		// Runs in place rather than on a thread, so the list is filled before bind returns.
		new AddressListSetupTask(this).run();
	}

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView view) {
		return view.activity;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView view) {
		return view.progressDialog;
	}

	public static AddressListResult getAddressList(WeShopReceiverAddressMgtView view) {
		return view.addressList;
	}

	public static void setAddressList(WeShopReceiverAddressMgtView view, AddressListResult addressList) {
		// Only stores the list. showAddressList redraws it.
		view.addressList = addressList;
	}

	public static View getAddButton(WeShopReceiverAddressMgtView view) {
		return view.addButton;
	}

	public static ListView getListView(WeShopReceiverAddressMgtView view) {
		return view.listView;
	}

	/** Shows the current list again, from any thread. */
	public static void showAddressList(WeShopReceiverAddressMgtView view) {
		// runOnUiThread runs the task at once when called on the UI thread and posts it otherwise.
		view.activity.runOnUiThread(new AddressListSetupTask(view));
	}

	/** Fetches the list again on a worker thread. */
	public static void loadAddressList(WeShopReceiverAddressMgtView view) {
		new Thread(new AddressListLoadTask(view)).start();
	}
}
