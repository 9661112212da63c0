/*
 * Steps an auto-rolling page holder on each message 1: it sets the roller animation from the style
 * mode, refills front and back with adapter views for the current and following page, and moves
 * the layout's current page on, wrapping to 0 after the last. Running this in a Handler keeps the
 * view changes on its Looper's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import cn.zhui.client2720512.component.ModulePageLayout;

public final class PageSwitchHandler extends Handler {
    private ModulePageLayout layout;
    private int pageCount;
    private RollerLayout pageHolder;
    private ModuleConfig style;
    private ModuleListAdapter adapter;
    private View view;

    /**
     * pageCount is the number of pages the roller cycles through.
     */
    public PageSwitchHandler(ModulePageLayout layout, int pageCount, RollerLayout pageHolder, ModuleConfig style, ModuleListAdapter adapter, View childAtIndex) {
        super();
        this.layout = layout;
        this.pageCount = pageCount;
        this.pageHolder = pageHolder;
        this.style = style;
        this.adapter = adapter;
        this.view = null;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            if (this.pageCount > 1) {
                this.pageHolder.roller.setAnimation(this.style.mode);
                this.pageHolder.roller.front.removeAllViews();
                this.pageHolder.roller.back.removeAllViews();
                // At the last page the back shows page 0 and the counter resets; e.g. with 3 pages
                // and current 2, front gets page 2, back page 0 and current becomes 0. Otherwise
                // current 0 gives front 0, back 1, then nextPage.
                if (ModulePageLayout.getCurrentPage(this.layout) + 1 >= this.pageCount) {
                    this.pageHolder.roller.front.addView(this.adapter.getView(ModulePageLayout.getCurrentPage(this.layout), view, (ViewGroup)null));
                    this.pageHolder.roller.back.addView(this.adapter.getView(0, view, (ViewGroup)null));
                    ModulePageLayout.setCurrentPage(this.layout, 0);
                } else {
                    this.pageHolder.roller.front.addView(this.adapter.getView(ModulePageLayout.getCurrentPage(this.layout), view, (ViewGroup)null));
                    this.pageHolder.roller.back.addView(this.adapter.getView(ModulePageLayout.getCurrentPage(this.layout) + 1, view, (ViewGroup)null));
                    ModulePageLayout.nextPage(this.layout);
                }
            } else {
                // With one page or fewer only the front gets the current page view, and the
                // counter is left as it is.
                this.pageHolder.roller.front.addView(this.adapter.getView(ModulePageLayout.getCurrentPage(this.layout), view, (ViewGroup)null));
            }
        }

    }
}
