/*
 * Switches a button's label color with its focus: white when it gains focus, black when it loses
 * it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.ImgTxtButton;

public final class ButtonFocusListenerAlt implements View.OnFocusChangeListener {
    public ButtonFocusListenerAlt(ImgTxtButton btn) {
    }

    /**
     * v must contain a TextView tagged "mText"; if none is found, findViewWithTag returns null and
     * the color call throws.
     */
    public final void onFocusChange(View v, boolean focused) {
        if (focused) {
            ((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.WHITE));
        } else {
            ((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.BLACK));
        }

    }
}
