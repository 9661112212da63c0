package cn.zhui.client2720512.component;

import android.graphics.Color;
import android.graphics.PorterDuff;

import cn.zhui.client2720512.BaseActivity;

/**
 * A picture cell of a grid; with highlight set it darkens while pressed.
 */
public class MyGridImageView extends RoundImageView {
	private final boolean highlight;

	public MyGridImageView(BaseActivity activity, boolean highlight) {
		super(activity);
		this.highlight = highlight;
	}

	@Override
	public void setPressed(boolean pressed) {
		super.setPressed(pressed);
		if (highlight) {
			if (pressed)
				setColorFilter(Color.argb(80, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
			else
				clearColorFilter();
		}
	}
}
