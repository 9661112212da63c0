/*
 * Inflates the module list layout into this LinearLayout and exposes its MyListView for the page
 * to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.ModulePageLayout;
import cn.zhui.client2720512.component.MyListView;

public final class ListViewContainer extends LinearLayout {
	public MyListView listView;
	
	public ListViewContainer(ModulePageLayout modulePageLayout, Context context) {
		super(context);
		inflate(context, R.layout.module_listview, this);
		// Looked up after inflate, so the list view comes from module_listview.
		listView = (MyListView)findViewById(R.id.module_listview);
	}
}
