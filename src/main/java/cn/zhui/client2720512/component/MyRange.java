/*
 * Wraps one numeric EditText with a maximum and a listener. The RangeTextWatcher built over this
 * object does the trimming and notifying, reaching the field, the maximum and the listener through
 * the static getters.
 */
package cn.zhui.client2720512.component;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.OnCountChangedListener;
import unnamed.RangeTextWatcher;

/**
 * A number input from 0 to a maximum: longer or larger input is cut back, and the listener hears
 * each new number.
 */
public class MyRange extends LinearLayout {
	private final EditText editText;
	private int maxValue;
	private OnCountChangedListener listener;

	public MyRange(Context context, int maxValue) {
		super(context);
		this.maxValue = maxValue;
		editText = new EditText(context);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The DigitsKeyListener filter drops every character except a digit, so neither a sign nor
		// a decimal point can be entered.
		editText.setFilters(new InputFilter[] { DigitsKeyListener.getInstance() });
		editText.addTextChangedListener(new RangeTextWatcher(this));
		addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setListener(OnCountChangedListener listener) {
		this.listener = listener;
	}

	/** The number shown. */
	public int getCount() {
		// Throws NumberFormatException when the field is empty or holds a number too large for
		// int.
		return Integer.parseInt(editText.getText().toString());
	}

	public static EditText getEditText(MyRange range) {
		return range.editText;
	}

	public static int getMaxValue(MyRange range) {
		return range.maxValue;
	}

	public static OnCountChangedListener getListener(MyRange range) {
		return range.listener;
	}
}
