/*
 * On each page touch, clears the activity's focus and makes its touch view untouchable while the
 * page layout is locked, touchable otherwise.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.component.ModulePageLayout;

public final class PageTouchCallback implements TouchListener {
    private ModulePageLayout layout;
    private BaseActivity activity;

    public PageTouchCallback(ModulePageLayout layout, BaseActivity activity) {
        this.layout = layout;
        this.activity = activity;
    }

    @Override
    public final void onPageTouch(MotionEvent event) {
        this.activity.clearFocus();
        // The lock is read on every touch, so a change to it takes effect at the next touch.
        if (ModulePageLayout.isLocked(this.layout)) {
            this.activity.touchView.setTouchable(false);
        } else {
            this.activity.touchView.setTouchable(true);
        }

    }
}
