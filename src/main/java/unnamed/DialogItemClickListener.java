package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2720512.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Same rule as ModuleItemClickListener for items tapped in a dialog list; positions must map to
 * ModuleItem entries.
 */
public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
	private ModulePageLayout layout;
	private ArrayList items;
	
	public DialogItemClickListener(ModulePageLayout modulePageLayout, ArrayList arraylist) {
		layout = modulePageLayout;
		items = arraylist;
	}
	
	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		if(((ModuleItem)items.get(i)).actions != null && ((ModuleItem)items.get(i)).actions.size() > 0)
		{
			ModuleItem moduleitem = (ModuleItem)items.get(i);
			ActionItem actionitem = (ActionItem)moduleitem.actions.get(0);
			int j = 0;
			// First action flagged selected wins, otherwise the first action.
			do
			{
				if(j >= moduleitem.actions.size())
					break;
				if(((ActionItem)moduleitem.actions.get(j)).selected)
				{
					actionitem = (ActionItem)moduleitem.actions.get(j);
					break;
				}
				j++;
			} while(true);
			// More than one action also hands over the module as an InnerItem.
			if(moduleitem.actions.size() > 1)
			{
				InnerItem inneritem = new InnerItem(true, null, moduleitem);
				ActionDispatcher.dispatch(ModulePageLayout.getActivity(layout), actionitem, inneritem);
				return;
			}
			if(moduleitem.actions.size() == 1 && actionitem != null)
				ActionDispatcher.dispatch(ModulePageLayout.getActivity(layout), actionitem, null);
		}
	}
}
