/*
 * Runs on the main thread: it calls PhoneGap.initAppView, then registers the class name under the
 * service name PhoneGapZhuiPlugin with the app view's plugin manager.
 */
package unnamed;

import cn.zhui.client2720512.PhoneGap;

final class PluginRegisterRunnable implements Runnable {
    private StartupAdRunnable parent;

    PluginRegisterRunnable(StartupAdRunnable parent) {
        this.parent = parent;
    }

    public final void run() {
        PhoneGap.initAppView(this.parent.phoneGap);
        PhoneGap.getAppView(this.parent.phoneGap).pluginManager.addService("PhoneGapZhuiPlugin", "cn.zhui.client2720512.PhoneGapZhuiPlugin");
    }
}
