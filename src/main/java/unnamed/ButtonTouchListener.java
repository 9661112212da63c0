/*
 * Turns a button's text label white while a finger is down on it and back to black when the finger
 * lifts.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.ImgTxtButton;

public final class ButtonTouchListener implements View.OnTouchListener {
    public ButtonTouchListener(ImgTxtButton btn) {
    }

    /**
     * Only ACTION_DOWN and ACTION_UP change the color; other actions such as ACTION_CANCEL leave
     * it as is. Returning false lets the view's own press and click handling still run.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.WHITE));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            ((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.BLACK));
        }

        return false;
    }
}
