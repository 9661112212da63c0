/*
 * Shows one receiver address read-only from the address_detail layout. bind looks up the text
 * views and wires the edit and detail_default buttons to their listeners. It then installs an
 * AddressDetailResultListener as the activity's result callback and calls it with result 10001 and
 * the passed ReceiverInfo to fill the views. The listeners reach the views, dialog, handler and
 * stored address through the static accessors.
 */
package cn.zhui.client2720512.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;

import unnamed.AddressDeleteClickListener;
import unnamed.AddressDetailResultListener;
import unnamed.AddressEditClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * One receiver address: its region, street, receiver, mobile and post code, with an edit button
 * and a button that makes it the default address.
 */
public final class WeShopReceiverAddressDetailView extends ScrollView {
	private BaseActivity activity;
	private ReceiverInfo receiverInfo;
	private LoadingDialog progressDialog;
	private TextView provinceView;
	private TextView cityView;
	private TextView districtView;
	private TextView addressView;
	private TextView nameView;
	private TextView mobileView;
	private TextView postCodeView;

	public WeShopReceiverAddressDetailView(Context context) {
		super(context);
	}

	/**
	 * Does not store receiverInfo itself. The field is set only through setReceiverInfo, so it
	 * stays null until that is called.
	 */
	public final void bind(BaseActivity activity, ReceiverInfo receiverInfo) {
		this.activity = activity;
		// One dialog per bind, reached through getProgressDialog.
		progressDialog = LoadingDialog.create(activity);
		// Inflated before the findViewById calls, which would otherwise find nothing.
		LayoutInflater.from(activity).inflate(R.layout.address_detail, this);
		provinceView = (TextView) findViewById(R.id.detail_province);
		cityView = (TextView) findViewById(R.id.detail_city);
		districtView = (TextView) findViewById(R.id.detail_district);
		addressView = (TextView) findViewById(R.id.detail_street);
		nameView = (TextView) findViewById(R.id.detail_name);
		mobileView = (TextView) findViewById(R.id.detail_mobile);
		postCodeView = (TextView) findViewById(R.id.detail_postcode);
		findViewById(R.id.detail_edit).setOnClickListener(new AddressEditClickListener(this));
		findViewById(R.id.detail_default).setOnClickListener(new AddressDeleteClickListener(this));
		activity.updateTitle(activity.getString(R.string.address_detail_title), null);
		// One listener serves both roles: activity result callback and the first fill below.
		AddressDetailResultListener listener = new AddressDetailResultListener(this);
		// Installed before the call below, so later results from screens opened here reach the
		// same listener.
		activity.resultCallback = listener;
		// Shown the way an edit's result redraws it.
		listener.onActivityResult(60234, 10001, new Intent().putExtra("ReceiverInfo", receiverInfo));
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressDetailView view) {
		return view.progressDialog;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
		return view.receiverInfo;
	}

	public static void setReceiverInfo(WeShopReceiverAddressDetailView view, ReceiverInfo receiverInfo) {
		view.receiverInfo = receiverInfo;
	}

	public static Handler getHandler(WeShopReceiverAddressDetailView view) {
		// The activity's handler, not one owned by this view.
		return view.activity.handler;
	}

	public static TextView getProvinceView(WeShopReceiverAddressDetailView view) {
		return view.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressDetailView view) {
		return view.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressDetailView view) {
		return view.districtView;
	}

	public static TextView getAddressView(WeShopReceiverAddressDetailView view) {
		return view.addressView;
	}

	public static TextView getNameView(WeShopReceiverAddressDetailView view) {
		return view.nameView;
	}

	public static TextView getMobileView(WeShopReceiverAddressDetailView view) {
		return view.mobileView;
	}

	public static TextView getPostCodeView(WeShopReceiverAddressDetailView view) {
		return view.postCodeView;
	}
}
