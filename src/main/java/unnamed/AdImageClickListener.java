/*
 * Reacts to a tap on the ad picture. When the task has at least one action item, it dispatches the
 * first one, then cancels the pending auto-hide and hides the ad.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.PhoneGap;

final class AdImageClickListener implements View.OnClickListener {
    private AdImageLoadTask task;

    AdImageClickListener(AdImageLoadTask task) {
        this.task = task;
    }

    public final void onClick(View view) {
        if (this.task.items.size() > 0) {
            ActionDispatcher.dispatch(this.task.phoneGap, (ActionItem) this.task.items.get(0), null);
            this.task.phoneGap.handler.removeCallbacks(PhoneGap.getAdHideRunnable(this.task.phoneGap));
            PhoneGap.getAdLayout(this.task.phoneGap).setVisibility(View.GONE);
            // Releases StartupAdRunnable's wait on the finish latch, so the start page loads.
            PhoneGap.getAdFinishLatch().countDown();
        }
    }
}
