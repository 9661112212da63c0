/*
 * Gesture callbacks for a relative layout; they act only while it is both scrollable and
 * gesture-enabled.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client2720512.component.LayoutRelative;

public final class RelativeGestureListener extends GestureDetector.SimpleOnGestureListener {
    private LayoutRelative relative;

    public RelativeGestureListener(LayoutRelative relative) {
        this.relative = relative;
    }

    /**
     * A press marks the layout open; the base result, false by default, is returned.
     */
    public final boolean onDown(MotionEvent e) {
        if (this.relative.scrollable && this.relative.gestureEnabled) {
            LayoutRelative.setOpen(this.relative, true);
        }

        return super.onDown(e);
    }

    /**
     * If the layout is not open, each scroll calls its callback. Returns true only for a rightward
     * drag within 6 vertically, e.g. from (100,50) to (140,53) but not to (140,60).
     */
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean returnCode = false;
        if (e1 != null && e2 != null && this.relative.scrollable && this.relative.gestureEnabled) {
            if (!LayoutRelative.isOpen(this.relative) && LayoutRelative.getCallback(this.relative) != null) {
                LayoutRelative.getCallback(this.relative).handle();
            }

            if (e1.getX() - e2.getX() < 0.0F && Math.abs(e1.getY() - e2.getY()) < 6.0F) {
                returnCode = true;
            }
        }

        return returnCode;
    }
}
