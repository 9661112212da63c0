package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2720512.component.MyRange;

public final class RangeTextWatcher implements TextWatcher {
    private MyRange range;

    public RangeTextWatcher(MyRange range) {
        this.range = range;
    }

    /**
     * Cuts input to five characters, which always fits in an int, and caps it at the range
     * maximum. Each setText here runs this watcher again with the new text, which the nested run
     * then checks.
     */
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 5) {
            MyRange.getEditText(this.range).setText(s.subSequence(0, 5));
            return;
        }

        if (s.length() != 0 && Integer.parseInt(s.toString()) > MyRange.getMaxValue(this.range)) {
            MyRange.getEditText(this.range).setText("" + MyRange.getMaxValue(this.range));
        }

        // Keeps the cursor at the end after any replacement.
        MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void afterTextChanged(Editable s) {
        try {
            // Empty or non-numeric text makes parseInt throw. That change is then not reported to
            // the listener.
            if (MyRange.getListener(this.range) != null) {
                MyRange.getListener(this.range).onCountChanged(Integer.parseInt(MyRange.getEditText(this.range).getText().toString()));
            }
        } catch (NumberFormatException e) {
        }

    }
}
