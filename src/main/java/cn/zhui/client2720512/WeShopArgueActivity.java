package cn.zhui.client2720512;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ArgueClickListener;
import unnamed.CloseClickListener;
import unnamed.LoadingDialog;

/**
 * The dispute form of an order (extra ActionItem: its param names the order and goods): the text
 * of the dispute, a submit and a close button. A filed dispute returns 60235.
 */
public class WeShopArgueActivity extends Activity {
	private Dialog progressDialog;
	private EditText messageInput;
	private ArgueOrder order;

	/** The order the dispute is about, as the query that names it. */
	public static final class ArgueOrder {
		public final String query;

		ArgueOrder(String query) {
			this.query = query;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String param = ((ActionItem) getIntent().getSerializableExtra("ActionItem")).actionParam;
		order = new ArgueOrder(param.replaceFirst("^[?&]", ""));
		progressDialog = LoadingDialog.create(this);
		LinearLayout box = new LinearLayout(this);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setPadding(24, 24, 24, 24);
		TextView title = new TextView(this);
		title.setText(R.string.ws_argue_title);
		box.addView(title);
		messageInput = new EditText(this);
		messageInput.setHint(R.string.ws_argue_hint);
		box.addView(messageInput);
		Button submit = new Button(this);
		submit.setText(R.string.ws_argue_submit);
		submit.setOnClickListener(new ArgueClickListener(this));
		box.addView(submit);
		Button close = new Button(this);
		close.setText(R.string.ws_argue_close);
		close.setOnClickListener(new CloseClickListener(this));
		box.addView(close);
		setContentView(box);
	}

	public static Dialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}

	public static ArgueOrder getOrder(WeShopArgueActivity activity) {
		return activity.order;
	}

	public static EditText getMessageInput(WeShopArgueActivity activity) {
		return activity.messageInput;
	}
}
