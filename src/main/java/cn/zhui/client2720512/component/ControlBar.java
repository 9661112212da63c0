package cn.zhui.client2720512.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A bar of controls that hides itself a few seconds after it was last shown or touched.
 */
public class ControlBar extends LinearLayout {
	private static final long SHOWN_FOR = 4000;
	private final Runnable hide = () -> setVisibility(GONE);

	public ControlBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the bar when hidden, else hides it. */
	public void toggle() {
		if (getVisibility() == VISIBLE) {
			removeCallbacks(hide);
			setVisibility(GONE);
		} else
			keepShown();
	}

	/** Shows the bar and starts its time again. */
	public void keepShown() {
		setVisibility(VISIBLE);
		removeCallbacks(hide);
		postDelayed(hide, SHOWN_FOR);
	}
}
