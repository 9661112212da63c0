/*
 * Runnable that, when run, sets the application's initialized flag to false through
 * MyApplication.setInitialized.
 */
package unnamed;

import cn.zhui.client2720512.MyApplication;

public final class AppInitRunnable implements Runnable {

    private MyApplication application;

    public AppInitRunnable(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void run() {
        MyApplication.setInitialized(application, false);
    }
}
