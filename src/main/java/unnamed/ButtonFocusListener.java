/*
 * Recolors a button's text label on focus changes: white while focused, black otherwise.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.ImgTxtButton;

public final class ButtonFocusListener implements View.OnFocusChangeListener {
    public ButtonFocusListener(ImgTxtButton btn) {
    }

    /**
     * The label is the TextView tagged "mText" inside v; without one, findViewWithTag gives null
     * and setTextColor throws.
     */
    public final void onFocusChange(View v, boolean focused) {
        if (focused) {
            ((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.WHITE));
        } else {
            ((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.BLACK));
        }

    }
}
