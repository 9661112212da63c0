/*
 * Tells the activity about each touch event, then returns false so the listener does not consume
 * the touch and the view still handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2720512.BaseActivity;

public final class ActivityTouchListener implements View.OnTouchListener {
    private BaseActivity activity;

    public ActivityTouchListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        this.activity.onScreenTouched();
        return false;
    }
}
