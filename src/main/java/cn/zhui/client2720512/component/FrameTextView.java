package cn.zhui.client2720512.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleConfig;

/**
 * The text of a module text cell.
 */
public final class FrameTextView extends TextView {
	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** State 1 is the active cell, 2 a normal one; textStyle is a Typeface style. */
	public final void setConfig(ModuleConfig config, int state, int textStyle) {
		setSelected(state == 1);
		setTypeface(Typeface.DEFAULT, state == 1 ? textStyle | Typeface.BOLD : textStyle);
	}
}
