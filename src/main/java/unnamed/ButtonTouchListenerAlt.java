/*
 * Shows touch feedback on a button label: white text on finger down, black text on finger up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.ImgTxtButton;

public final class ButtonTouchListenerAlt implements View.OnTouchListener {
    public ButtonTouchListenerAlt(ImgTxtButton btn) {
    }

    /**
     * The label is looked up by the tag "mText"; moves and cancels leave its color unchanged, and
     * false is returned so the event still reaches the view's click handling.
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
