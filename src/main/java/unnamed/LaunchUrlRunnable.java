/*
 * Loads the start page on the main thread, passing the intent's url extra to
 * PhoneGap.loadStartUrl; the extra is null when absent.
 */
package unnamed;

import cn.zhui.client2720512.PhoneGap;

final class LaunchUrlRunnable implements Runnable {
    private StartupAdRunnable parent;

    LaunchUrlRunnable(StartupAdRunnable parent) {
        this.parent = parent;
    }

    public final void run() {
        String url = this.parent.phoneGap.getIntent().getStringExtra("url");
        PhoneGap.loadStartUrl(this.parent.phoneGap, url);
    }
}
