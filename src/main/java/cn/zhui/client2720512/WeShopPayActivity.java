/*
 * onCreate adds two pay options to payOptions, wallet (1) and card (2), and then builds a vertical
 * box. The box holds a title, one view for each row that PayOptionAdapter reports, and a button to
 * leave. The trade ids, recipient and request code are read from intent extras each time a static
 * getter is called. The pay handler, order response and progress dialog are shared with listeners
 * through the static accessors.
 */
package cn.zhui.client2720512;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.PayClickListener;
import unnamed.PayOption;
import unnamed.PayOptionAdapter;
import unnamed.PayOrderResponse;
import unnamed.WeShopPayResultHandler;

/**
 * The pay screen of submitted trades (extra TIDs) or of one order (TID, toUID): the pay options,
 * and a button to leave without paying.
 */
public class WeShopPayActivity extends Activity {
	/** The PayOption rows shown. */
	public ArrayList payOptions = new ArrayList();
	private ProgressDialog progressDialog;
	private PayOrderResponse payOrder;
	private Handler payHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payHandler = new WeShopPayResultHandler(this);
		// payOptions is filled before the adapter below is created.
		payOptions.add(new PayOption(this, getString(R.string.ws_pay_wallet), 1));
		payOptions.add(new PayOption(this, getString(R.string.ws_pay_card), 2));
		LinearLayout box = new LinearLayout(this);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setPadding(24, 24, 24, 24);
		TextView title = new TextView(this);
		title.setText(R.string.ws_pay_title);
		box.addView(title);
		PayOptionAdapter adapter = new PayOptionAdapter(this, this);
		// Each row is built with a null convertView and added straight to the box, not to a
		// ListView, so every option shows at once and no view is recycled.
		for (int i = 0; i < adapter.getCount(); i++)
			box.addView(adapter.getView(i, null, box));
		Button later = new Button(this);
		later.setText(R.string.ws_pay_later);
		// The leave button's click is handled by PayClickListener with this activity.
		later.setOnClickListener(new PayClickListener(this));
		box.addView(later);
		setContentView(box);
	}

	/** Closes the progress dialog, if one is open. */
	public void dismissProgress() {
		// progressDialog stays null until setProgressDialog stores one.
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	public static Handler getPayHandler(WeShopPayActivity activity) {
		return activity.payHandler;
	}

	public static PayOrderResponse getPayOrder(WeShopPayActivity activity) {
		return activity.payOrder;
	}

	public static void setPayOrder(WeShopPayActivity activity, PayOrderResponse payOrder) {
		activity.payOrder = payOrder;
	}

	public static void setProgressDialog(WeShopPayActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}

	public static long getTradeId(WeShopPayActivity activity) {
		// A missing TID reads as 0; toUID and ResultCode below also default to 0.
		return activity.getIntent().getLongExtra("TID", 0);
	}

	public static String getTradeIds(WeShopPayActivity activity) {
		String ids = activity.getIntent().getStringExtra("TIDs");
		// A missing TIDs extra reads as "".
		return ids == null ? "" : ids;
	}

	public static long getToUid(WeShopPayActivity activity) {
		return activity.getIntent().getLongExtra("toUID", 0);
	}

	public static int getRequestCode(WeShopPayActivity activity) {
		return activity.getIntent().getIntExtra("ResultCode", 0);
	}
}
