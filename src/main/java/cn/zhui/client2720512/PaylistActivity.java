package cn.zhui.client2720512;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.ActionItem;
import unnamed.AddressRepository;
import unnamed.PayResultDismissListener;
import unnamed.PayResultHandler;
import unnamed.PayService;

/**
 * Pays a payment that the server made, given in the action's parameters ("&orderNo=..&verifyKey=..
 * &resultCode=.."), through the wallet pay service; it finishes with resultCode once paid, or when
 * left.
 */
public class PaylistActivity extends Activity implements View.OnClickListener {
	/** The payment: its number, the key that checks the answer, and the result to finish with. */
	public static final class PayInfo {
		public String orderNo;
		public String verifyKey;
		public int resultCode;
	}

	public PayInfo payConfig = new PayInfo();
	private Handler payHandler;
	private ProgressDialog progressDialog;
	private Button payButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payHandler = new PayResultHandler(this);
		Uri params = Uri.parse("pay://payment?" + ((ActionItem) getIntent().getSerializableExtra("ActionItem")).actionParam);
		payConfig.orderNo = params.getQueryParameter("orderNo");
		payConfig.verifyKey = params.getQueryParameter("verifyKey");
		payConfig.resultCode = Integer.parseInt(params.getQueryParameter("resultCode"));
		LinearLayout box = new LinearLayout(this);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setPadding(24, 24, 24, 24);
		payButton = new Button(this);
		payButton.setText(R.string.ws_pay_wallet);
		payButton.setOnClickListener(this);
		box.addView(payButton);
		Button later = new Button(this);
		later.setText(R.string.ws_pay_later);
		later.setOnClickListener(this);
		box.addView(later);
		setContentView(box);
	}

	/** The pay button pays; the other asks before leaving unpaid. */
	@Override
	public void onClick(View view) {
		if (view == payButton) {
			progressDialog = AddressRepository.showProgress(this, null, getString(R.string.ws_paying), false);
			new PayService().pay(payConfig.orderNo, payHandler, 1, this);
		} else {
			new AlertDialog.Builder(this).setIcon(R.drawable.icon_info).setTitle(R.string.str_err_warning).setMessage(R.string.ws_pay_leave_confirm).setPositiveButton(R.string.btn_ok, new PayResultDismissListener(this)).setNegativeButton(R.string.btn_cancel, null).show();
		}
	}

	/** Closes the progress dialog, if one is open. */
	public void dismissProgress() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	public static PayInfo getPayInfo(PaylistActivity activity) {
		return activity.payConfig;
	}
}
