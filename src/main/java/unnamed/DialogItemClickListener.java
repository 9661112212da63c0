/*
 * Handles a click on a dialog list row by running the clicked ModuleItem's action on the page's
 * activity through ActionDispatcher. The first action flagged selected is used, or the first
 * action when none is flagged. A module with several actions is dispatched together with an
 * InnerItem that wraps it; a single action goes with no extra item; a null or empty action list
 * makes the click do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2720512.component.ModulePageLayout;

import java.util.ArrayList;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
	private ModulePageLayout layout;
	private ArrayList items;
	
	public DialogItemClickListener(ModulePageLayout modulePageLayout, ArrayList items) {
		layout = modulePageLayout;
		this.items = items;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// position indexes items directly, so items must hold the rows in the same order the list
		// shows them.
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
			// This test counts actions, not the chosen index, so a selected action that is the
			// only one still takes the single-action branch.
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
