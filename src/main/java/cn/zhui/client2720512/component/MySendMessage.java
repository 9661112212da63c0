/*
 * Lays out a text field that takes the spare width, with a send button beside it. Taps go to
 * SendClickListener, which reaches the listener, the input method manager and the field through
 * the static getters. getText and setMessage read and replace the field's text.
 */
package cn.zhui.client2720512.component;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2720512.R;

import unnamed.SendClickListener;

/**
 * The send box under a conversation: a text field and a send button that tells the listener.
 */
public class MySendMessage extends LinearLayout {
	/** Told when the send button is tapped. */
	public interface SendListener {
		void onSend();
	}

	private final EditText input;
	private final InputMethodManager inputMethodManager;
	private SendListener listener;

	public MySendMessage(Context context) {
		super(context);
		// The input method manager is fetched once here, so the click handling can reach the soft
		// keyboard through getInputMethodManager.
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		input = new EditText(context);
		input.setHint(R.string.message_hint);
		// Zero width with weight 1 gives the field all the width the button leaves.
		addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F));
		Button send = new Button(context);
		send.setText(R.string.message_send);
		send.setOnClickListener(new SendClickListener(this));
		addView(send);
	}

	public void setListener(SendListener listener) {
		this.listener = listener;
	}

	public String getText() {
		return input.getText().toString();
	}

	public void setMessage(String text) {
		input.setText(text);
	}

	public static SendListener getListener(MySendMessage box) {
		return box.listener;
	}

	public static InputMethodManager getInputMethodManager(MySendMessage box) {
		return box.inputMethodManager;
	}

	public static EditText getInputView(MySendMessage box) {
		return box.input;
	}
}
