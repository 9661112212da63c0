package cn.zhui.client2720512.component;

import android.content.Context;
import android.widget.ScrollView;

import unnamed.ScrollHandler;

/**
 * A scroll view that glides back to its top in small steps (scrollToTop) instead of jumping.
 */
public class MyScrollViewTo extends ScrollView {
	private static final int STEPS = 10;
	private final ScrollHandler handler = new ScrollHandler(this);
	private int offset;
	private int velocity;
	private boolean scrolling;

	public MyScrollViewTo(Context context) {
		super(context);
	}

	/** Starts gliding from the current position to the top. */
	public void scrollToTop() {
		offset = getScrollY();
		velocity = offset / STEPS + (offset > 0 ? 1 : offset < 0 ? -1 : 0);
		scrolling = true;
		handler.sendEmptyMessage(0);
	}

	public static ScrollView getScrollView(MyScrollViewTo view) {
		return view;
	}

	public static int getOffset(MyScrollViewTo view) {
		return view.offset;
	}

	/** Moves the offset by velocity towards 0, stopping at 0. */
	public static void setOffset(MyScrollViewTo view, int velocity) {
		view.offset = Math.abs(velocity) >= Math.abs(view.offset) ? 0 : view.offset - velocity;
	}

	public static int getVelocity(MyScrollViewTo view) {
		return view.velocity;
	}

	public static void setVelocity(MyScrollViewTo view, int velocity) {
		view.velocity = velocity;
	}

	public static boolean isScrolling(MyScrollViewTo view) {
		return view.scrolling;
	}
}
