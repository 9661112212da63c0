/*
 * Runs a module's action when its title is clicked. The first action marked selected is chosen,
 * falling back to the first. Several actions are dispatched with an InnerItem that wraps the
 * module, one action alone without it, and a module without actions does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.component.ModulePageLayout;

public final class ModuleTitleClickListener implements View.OnClickListener {
	private ModuleItem module;
	private ModulePageLayout layout;
	
	public ModuleTitleClickListener(ModulePageLayout modulePageLayout, ModuleItem moduleItem) {
		layout = modulePageLayout;
		module = moduleItem;
	}
	
	@Override
	public final void onClick(View view) {
		if(module.actions != null && module.actions.size() > 0)
		{
			ActionItem action = (ActionItem)module.actions.get(0);
			int i = 0;
			do
			{
				if(i >= module.actions.size())
					break;
				if(((ActionItem)module.actions.get(i)).selected)
				{
					action = (ActionItem)module.actions.get(i);
					break;
				}
				i++;
			} while(true);
			// The chosen action is the one dispatched in both branches; only the extra InnerItem
			// differs.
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
