/*
 * Edits a new or an existing receiver address in a scrolling form. bind reads the mode and address
 * from the intent, fills the fields when modifying and installs this view as the activity's result
 * callback. The region row fetches the province list on a worker thread and opens the region
 * picker with request code 60234. onActivityResult then writes the chosen province, city and
 * district codes into receiverInfo and their names into the form. The save listener receives this
 * view, and the static accessors expose its fields and state.
 */
package cn.zhui.client2720512.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.AddressRepository;
import unnamed.AddressSaveClickListener;
import unnamed.CityInfo;
import unnamed.CityListInfo;
import unnamed.DialogDismissListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * The form of a receiver address, new or to modify: region (picked province, city and district in
 * turn), street, receiver, mobile, post code and the default flag.
 */
public final class WeShopReceiverAddressAddView extends ScrollView implements ActivityResultCallback {
	/**
	 * Shown when the region fetch starts and dismissed from the worker thread when the fetch ends.
	 */
	public LoadingDialog progressDialog;
	private BaseActivity activity;
	private ReceiverInfo receiverInfo;
	private boolean modify;
	private TextView provinceView;
	private TextView cityView;
	private TextView districtView;
	private TextView addressEdit;
	private TextView nameEdit;
	private TextView mobileEdit;
	private TextView postCodeEdit;
	private CheckBox defaultCheck;

	public WeShopReceiverAddressAddView(Context context) {
		super(context);
	}

	public final void bind(BaseActivity activity, Intent intent) {
		this.activity = activity;
		// A missing IsModify extra means a new address.
		modify = intent.getBooleanExtra("IsModify", false);
		// When modifying, the intent must carry a ReceiverInfo under "ReceiverInfo". A new address
		// starts from an empty ReceiverInfo.
		receiverInfo = modify ? (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo") : new ReceiverInfo();
		progressDialog = LoadingDialog.create(activity);
		LayoutInflater.from(activity).inflate(R.layout.address_form, this);
		provinceView = (TextView) findViewById(R.id.form_province);
		cityView = (TextView) findViewById(R.id.form_city);
		districtView = (TextView) findViewById(R.id.form_district);
		addressEdit = (TextView) findViewById(R.id.form_street);
		nameEdit = (TextView) findViewById(R.id.form_name);
		mobileEdit = (TextView) findViewById(R.id.form_mobile);
		postCodeEdit = (TextView) findViewById(R.id.form_postcode);
		defaultCheck = (CheckBox) findViewById(R.id.form_default);
		if (modify) {
			// Split into at most four parts: "P C D street here" gives P, C, D and "street here".
			// fullAddress needs at least three space-separated parts, or the indexing below
			// throws.
			String[] regions = receiverInfo.fullAddress.split(" ", 4);
			provinceView.setText(regions[0]);
			cityView.setText(regions[1]);
			districtView.setText(regions[2]);
			addressEdit.setText(receiverInfo.address);
			nameEdit.setText(receiverInfo.receiverName);
			mobileEdit.setText(receiverInfo.mobileNumber);
			postCodeEdit.setText(receiverInfo.postCode);
			defaultCheck.setChecked(receiverInfo.isDefault);
		}
		// The picker needs the province list first, so the tap goes through pickRegion rather than
		// starting the activity directly.
		findViewById(R.id.form_region).setOnClickListener(clicked -> pickRegion());
		findViewById(R.id.form_save).setOnClickListener(new AddressSaveClickListener(this));
		activity.updateTitle(activity.getString(modify ? R.string.address_edit_title : R.string.address_new_title), null);
		// Makes picker results reach onActivityResult below.
		activity.resultCallback = this;
	}

	/** Opens the region picker on the provinces, fetched on a worker thread. */
	private void pickRegion() {
		progressDialog.show();
		new Thread(() -> {
			try {
				CityListInfo provinces = AddressRepository.getCityList(activity, 0);
				// The reply is handled on the UI thread. A failed response shows its message
				// instead of opening the picker.
				activity.handler.post(() -> {
					if (!provinces.response.success) {
						showError(this, activity, provinces.response.message);
						return;
					}
					Intent intent = new Intent(activity, BaseActivity.class);
					intent.putExtra("cityListInfo", provinces);
					intent.putExtra("level", 0);
					ActionItem actionItem = new ActionItem();
					actionItem.type = 200005;
					intent.putExtra("ActionItem", actionItem);
					// 60234 is the request code onActivityResult accepts.
					activity.startActivityForResult(intent, 60234);
				});
			} catch (Exception e) {
				// A thrown exception is only logged, with no alert, and the dialog is still
				// dismissed below.
				e.printStackTrace();
			}
			// Reached after success, a failed response and a caught exception alike.
			progressDialog.dismiss();
		}).start();
	}

	/** Takes the province, city and district that the picker returns. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a picker result with code 10000 counts. Any other result leaves the form unchanged.
		if (requestCode != 60234 || resultCode != 10000)
			return;
		// Expected to hold the province, city and district at indexes 0, 1 and 2.
		ArrayList chosen = data.getParcelableArrayListExtra("preCity");
		CityInfo province = (CityInfo) chosen.get(0);
		CityInfo city = (CityInfo) chosen.get(1);
		CityInfo district = (CityInfo) chosen.get(2);
		// Codes go into receiverInfo, and names go only into the text views.
		receiverInfo.provinceId = province.code;
		receiverInfo.cityId = city.code;
		receiverInfo.districtId = district.code;
		provinceView.setText(province.name);
		cityView.setText(city.name);
		districtView.setText(district.name);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
		return view.receiverInfo;
	}

	public static TextView getAddressEdit(WeShopReceiverAddressAddView view) {
		return view.addressEdit;
	}

	public static TextView getNameEdit(WeShopReceiverAddressAddView view) {
		return view.nameEdit;
	}

	public static TextView getMobileEdit(WeShopReceiverAddressAddView view) {
		return view.mobileEdit;
	}

	public static TextView getPostCodeEdit(WeShopReceiverAddressAddView view) {
		return view.postCodeEdit;
	}

	public static TextView getProvinceView(WeShopReceiverAddressAddView view) {
		return view.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressAddView view) {
		return view.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressAddView view) {
		return view.districtView;
	}

	public static boolean isDefaultChecked(WeShopReceiverAddressAddView view) {
		return view.defaultCheck.isChecked();
	}

	public static boolean isModify(WeShopReceiverAddressAddView view) {
		return view.modify;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView view) {
		return view.activity.handler;
	}

	public static void showError(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon_info).setTitle(R.string.str_err_warning).setMessage(message)
				.setNeutralButton(R.string.str_common_concerned, new DialogDismissListener(view)).show();
	}
}
