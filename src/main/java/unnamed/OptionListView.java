/*
 * The view for the options screen. It inflates option_list into itself, assigns the list view to
 * OptionListActivity's listView field with one-pixel dividers, and only then calls initList, so
 * listView is already set when initList runs.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2720512.OptionListActivity;
import cn.zhui.client2720512.R;

public final class OptionListView extends RelativeLayout {	
	public OptionListView(OptionListActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.option_list, this);
		activity.listView = (ListView)findViewById(R.id.option_listview);		
		activity.listView.setDividerHeight(1);
		OptionListActivity.initList(activity);
	}
}
