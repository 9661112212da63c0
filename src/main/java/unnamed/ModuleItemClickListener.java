package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2720512.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Runs the action of a tapped module item; every adapter position must map to a ModuleItem in
 * items.
 */
public final class ModuleItemClickListener implements AdapterView.OnItemClickListener {
	private ModulePageLayout layout;
	private ArrayList items;
	
	public ModuleItemClickListener(ModulePageLayout modulePageLayout, ArrayList arraylist) {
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
			// The first action flagged selected wins; if none is flagged, the first action is
			// kept.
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
			// With several actions the module is wrapped in an InnerItem and passed along; a
			// single action is dispatched alone.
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
