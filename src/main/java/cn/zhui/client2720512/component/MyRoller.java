package cn.zhui.client2720512.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * A ticker: the row on front rolls away and the row on back rolls in.
 */
public final class MyRoller extends FrameLayout {
	public FrameLayout front;
	public FrameLayout back;

	public MyRoller(Context context, AttributeSet attrs) {
		super(context, attrs);
		front = new FrameLayout(context);
		back = new FrameLayout(context);
		addView(front);
		addView(back);
	}

	/** Rolls front out and back in: mode 1 upwards, any other mode by fading. Back stays shown. */
	public final void setAnimation(int mode) {
		Animation out = mode == 1 ? new TranslateAnimation(1, 0F, 1, 0F, 1, 0F, 1, -1F) : new AlphaAnimation(1F, 0F);
		Animation in = mode == 1 ? new TranslateAnimation(1, 0F, 1, 0F, 1, 1F, 1, 0F) : new AlphaAnimation(0F, 1F);
		out.setDuration(500);
		out.setFillAfter(true);
		in.setDuration(500);
		front.startAnimation(out);
		front.setVisibility(INVISIBLE);
		back.startAnimation(in);
	}
}
