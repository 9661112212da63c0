/*
 * Closes the ad on any touch of the ad layout: it cancels the pending auto-hide, hides the layout
 * and releases the finish latch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2720512.PhoneGap;

final class AdTouchDismissListener implements View.OnTouchListener {
    private AdPopupShowRunnable parent;

    AdTouchDismissListener(AdPopupShowRunnable parent) {
        this.parent = parent;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.parent.parent.phoneGap.handler.removeCallbacks(PhoneGap.getAdHideRunnable(this.parent.parent.phoneGap));
        PhoneGap.getAdLayout(this.parent.parent.phoneGap).setVisibility(View.GONE);
        PhoneGap.getAdFinishLatch().countDown();
        // Returning true marks the touch event as consumed.
        return true;
    }
}
