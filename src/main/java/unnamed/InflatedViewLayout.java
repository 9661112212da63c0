/*
 * Inflates a layout found by name into this LinearLayout and sizes it to the page width, with a
 * height of five-eighths of that width.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2720512.component.ModulePageLayout;

public final class InflatedViewLayout extends LinearLayout {
	public View view;
	
	public InflatedViewLayout(ModulePageLayout modulePageLayout, Context context, String layoutName) {
		super(context);
		// View.inflate with a non-null root attaches the inflated views to that root and returns
		// the root, so view refers to this layout itself.
		view = View.inflate(context, DensityUtil.getLayoutId(context, layoutName), this);
		// Height is width × 5 / 8 in integer math; a page 720 wide gives 450.
		android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(ModulePageLayout.getPageWidth(modulePageLayout), ModulePageLayout.getPageWidth(modulePageLayout) * 5 / 8);
		view.setLayoutParams(layoutParams);
	}
}
