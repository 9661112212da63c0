package cn.zhui.client2720512.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.OnCountChangedListener;

/**
 * A count of one or more with "-" and "+" buttons; tells its listener each change.
 */
public final class CountPicker extends LinearLayout implements View.OnClickListener {
	private final Button minus;
	private final TextView text;
	private int count = 1;
	private OnCountChangedListener listener;

	public CountPicker(Context context) {
		super(context);
		setGravity(Gravity.CENTER_VERTICAL);
		minus = new Button(context);
		minus.setText("-");
		minus.setOnClickListener(this);
		addView(minus);
		text = new TextView(context);
		text.setPadding(24, 0, 24, 0);
		text.setText("1");
		addView(text);
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(this);
		addView(plus);
	}

	public int getCount() {
		return count;
	}

	public void setOnCountChangedListener(OnCountChangedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View button) {
		count = Math.max(1, count + (button == minus ? -1 : 1));
		text.setText(String.valueOf(count));
		if (listener != null)
			listener.onCountChanged(count);
	}
}
