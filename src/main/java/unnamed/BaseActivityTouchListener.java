/*
 * Connects the project's TouchListener interface to the activity, reporting each received touch
 * event as a screen touch.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2720512.BaseActivity;

public final class BaseActivityTouchListener implements TouchListener {
    private final BaseActivity activity;

    public BaseActivityTouchListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        this.activity.onScreenTouched();
    }
}
