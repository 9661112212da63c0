/*
 * Inflates the module grid layout into this LinearLayout and exposes its MyGridView for the page
 * to give an adapter.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.ModulePageLayout;
import cn.zhui.client2720512.component.MyGridView;

public final class GridViewLayout extends LinearLayout {
	public MyGridView gridView;
	
	public GridViewLayout(ModulePageLayout modulePageLayout, Context context) {
		super(context);
		inflate(context, R.layout.module_gridview, this);
		// Must follow inflate, since the grid is looked up among the views inflated just above.
		gridView = (MyGridView)findViewById(R.id.module_gridview);
	}
}
