/*
 * Builds one text cell for a module page, styled by the module config and by whether the cell is
 * active.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.FrameTextView;
import cn.zhui.client2720512.component.ModulePageLayout;

public final class ModuleTextView extends LinearLayout {
    public FrameTextView textView;

    public ModuleTextView(ModulePageLayout layout, Context context, ModuleConfig moduleConfig, boolean active) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.item_text, this);
        this.textView = (FrameTextView)this.findViewById(R.id.text_view);
        // In multi-column modes the width is the content width less 20, split by columns, minus 3;
        // e.g. width 480 and 4 columns gives 460/4 - 3 = 112. Mode 3 also forces one line.
        if (moduleConfig.columns > 0 && moduleConfig.mode > 1) {
            this.textView.getLayoutParams().width = (ModulePageLayout.getContentWidth(layout) - 20) / moduleConfig.columns - 3;
            if (moduleConfig.mode == 3) {
                this.textView.setSingleLine(true);
            }
        }

        // Active cells pass 1 and use the selected color; others pass 2 and the normal color.
        this.textView.setConfig(moduleConfig, active ? 1 : 2, ModulePageLayout.getTextStyle(layout));
        if (active) {
            this.textView.setTextColor(moduleConfig.selectedColor);
        } else {
            this.textView.setTextColor(moduleConfig.normalColor);
        }

        this.textView.setTextSize(15.0f);
        this.textView.setPadding(10, 10, 10, 10);
        // Alignment 1 centers; 2 and 3 combine left or right with center; any other value keeps
        // the layout's gravity.
        switch(moduleConfig.alignment) {
            case 1:
                this.textView.setGravity(Gravity.CENTER);
                break;
            case 2:
                this.textView.setGravity(Gravity.LEFT | Gravity.CENTER);
                break;
            case 3:
                this.textView.setGravity(Gravity.RIGHT | Gravity.CENTER);
        }

    }
}
