package unnamed;

import android.view.MotionEvent;

/**
 * Told of every touch on the host's screen. Callers call onTouchEvent; an implementation
 * overrides onTouchEvent or onPageTouch.
 */
public interface TouchListener {
	default void onTouchEvent(MotionEvent event) {
		onPageTouch(event);
	}

	default void onPageTouch(MotionEvent event) {
	}
}
