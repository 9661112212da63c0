/*
 * Schedules the ad-hide runnable from PhoneGap.getAdHideRunnable on the activity handler, to run
 * once the configured showDuration in milliseconds has passed.
 */
package unnamed;

import cn.zhui.client2720512.PhoneGap;

final class AdAutoHideRunnable implements Runnable {
    private StartupAdRunnable parent;

    AdAutoHideRunnable(StartupAdRunnable parent) {
        this.parent = parent;
    }

    public final void run() {
        this.parent.phoneGap.handler.postDelayed(PhoneGap.getAdHideRunnable(this.parent.phoneGap), (long) this.parent.phoneGap.advConfig.showDuration);
    }
}
