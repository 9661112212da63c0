/*
 * Wraps the module list layout in a LinearLayout and holds its MyListView so the page can attach
 * an adapter.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.ModulePageLayout;
import cn.zhui.client2720512.component.MyListView;

public final class ListViewLayout extends LinearLayout {
	public MyListView listView;
	
	public ListViewLayout(ModulePageLayout modulePageLayout, Context context) {
		super(context);
		inflate(context, R.layout.module_listview, this);
		// Resolves only after inflate has added module_listview's views to this layout.
		listView = (MyListView)findViewById(R.id.module_listview);
	}
}
