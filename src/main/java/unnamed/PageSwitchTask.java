/*
 * On each timer run, posts message 1 to the page layout's handler, so the page switch runs on that
 * handler's thread, not the timer's.
 */
package unnamed;

import android.os.Message;

import cn.zhui.client2720512.component.ModulePageLayout;

import java.util.TimerTask;

public final class PageSwitchTask extends TimerTask {
    private ModulePageLayout layout;

    public PageSwitchTask(ModulePageLayout layout) {
        this.layout = layout;
    }

    public final void run() {
        Message message = new Message();
        message.what = 1;
        this.layout.handler.sendMessage(message);
    }
}
