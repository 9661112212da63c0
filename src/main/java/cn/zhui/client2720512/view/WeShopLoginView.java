/*
 * Sets up a login screen from a layout: a phone field, a code field, a button to request the code,
 * a submit button and two promotion buttons. Each click goes to a separate listener class, which
 * reads the fields, the handler and the input method service through the static accessors. The
 * handler is the activity's own, so posted work runs on the activity's handler.
 */
package cn.zhui.client2720512.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;

import unnamed.EmptyDialogClickListener;
import unnamed.FirstPromoClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.SecondPromoClickListener;
import unnamed.SendCodeClickListener;

/**
 * Log in by mobile number and the code that the server sends to it; two buttons open the
 * promotions.
 */
public final class WeShopLoginView extends LinearLayout {
	private final BaseActivity activity;
	private final EditText phoneField;
	private final EditText codeField;
	private final TextView sendCodeButton;

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		// Inflates the layout into this view, so the findViewById calls below look inside it.
		inflate(activity, R.layout.weshop_login_view, this);
		phoneField = (EditText) findViewById(R.id.login_phone);
		codeField = (EditText) findViewById(R.id.login_code);
		// Kept as a TextView so the send-code listener can change its text or state, for example
		// during a countdown.
		sendCodeButton = (TextView) findViewById(R.id.login_send_code);
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		findViewById(R.id.login_submit).setOnClickListener(new PhoneLoginClickListener(this));
		findViewById(R.id.login_promo_first).setOnClickListener(new FirstPromoClickListener(this));
		findViewById(R.id.login_promo_second).setOnClickListener(new SecondPromoClickListener(this));
		activity.updateTitle(activity.getString(R.string.phone_login_title), null);
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static EditText getPhoneField(WeShopLoginView view) {
		return view.phoneField;
	}

	public static EditText getCodeField(WeShopLoginView view) {
		return view.codeField;
	}

	public static TextView getSendCodeButton(WeShopLoginView view) {
		return view.sendCodeButton;
	}

	public static Handler getHandler(WeShopLoginView view) {
		// Returns the activity's handler rather than one owned by this view.
		return view.activity.handler;
	}

	public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static void showMessage(WeShopLoginView view, BaseActivity activity, String message) {
		// The alert is titled with the app name, and its button listener is built from this view
		// rather than the activity.
		new AlertDialog.Builder(activity).setTitle(R.string.app_name).setMessage(message)
				.setPositiveButton(R.string.str_common_concerned, new EmptyDialogClickListener(view)).show();
	}
}
