/*
 * Handles a click on a list or grid row by dispatching the clicked ModuleItem's action on the
 * page's activity. The first action marked selected is used, falling back to the first action.
 * When the module has more than one action, an InnerItem wrapping the module goes with it; with
 * exactly one there is none; with none, nothing happens.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2720512.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemClickListener implements AdapterView.OnItemClickListener {
	private ModulePageLayout layout;
	private ArrayList items;
	
	public ModuleItemClickListener(ModulePageLayout modulePageLayout, ArrayList items) {
		layout = modulePageLayout;
		this.items = items;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// position is used straight as an index into items, so the list must match the rows the
		// adapter displays, in order.
		if(((ModuleItem)items.get(position)).actions != null && ((ModuleItem)items.get(position)).actions.size() > 0)
		{
			ModuleItem module = (ModuleItem)items.get(position);
			ActionItem action = (ActionItem)module.actions.get(0);
			int j = 0;
			do
			{
				if(j >= module.actions.size())
					break;
				if(((ActionItem)module.actions.get(j)).selected)
				{
					action = (ActionItem)module.actions.get(j);
					break;
				}
				j++;
			} while(true);
			// The dispatch with an InnerItem returns at once, so the single-action branch below
			// runs only for modules with exactly one action.
			if(module.actions.size() > 1)
			{
				InnerItem innerItem = new InnerItem(true, null, module);
				ActionDispatcher.dispatch(ModulePageLayout.getActivity(layout), action, innerItem);
				return;
			}
			if(module.actions.size() == 1 && action != null)
				ActionDispatcher.dispatch(ModulePageLayout.getActivity(layout), action, null);
		}
	}
}
