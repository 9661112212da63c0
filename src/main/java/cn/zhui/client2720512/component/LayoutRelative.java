package cn.zhui.client2720512.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.ActionListener;
import unnamed.RelativeGestureListener;

/**
 * The content area of a screen, where pages are embedded. While touchable it claims a rightward
 * swipe and tells its callback; a page locks it (setTouchable(false)) while its own views take
 * the drag.
 */
public final class LayoutRelative extends RelativeLayout {
	public boolean scrollable = true;
	public boolean gestureEnabled = true;
	private boolean open;
	private ActionListener callback;
	private final GestureDetector detector;

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new RelativeGestureListener(this));
	}

	public final void setTouchable(boolean touchable) {
		gestureEnabled = touchable;
	}

	public final void setCallback(ActionListener listener) {
		callback = listener;
	}

	public static boolean isOpen(LayoutRelative layout) {
		return layout.open;
	}

	public static void setOpen(LayoutRelative layout, boolean open) {
		layout.open = open;
	}

	public static ActionListener getCallback(LayoutRelative layout) {
		return layout.callback;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			open = false;
		return detector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_MOVE;
	}
}
