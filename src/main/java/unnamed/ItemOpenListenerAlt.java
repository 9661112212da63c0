/*
 * On click, chooses one action of a module item and dispatches it from the page layout's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.component.ModulePageLayout;

public final class ItemOpenListenerAlt implements View.OnClickListener {
    private ModulePageLayout layout;
    private ModuleItem moduleItem;

    public ItemOpenListenerAlt(ModulePageLayout layout, ModuleItem moduleItem) {
        this.layout = layout;
        this.moduleItem = moduleItem;
    }

    public final void onClick(View v) {
        if (moduleItem.actions != null && moduleItem.actions.size() > 0) {
            ActionItem item = (ActionItem) moduleItem.actions.get(0);

            // The first item marked selected is chosen; if none is marked, item 0 stays.
            for(int index = 0; index < moduleItem.actions.size(); ++index) {
                if (((ActionItem)this.moduleItem.actions.get(index)).selected) {
                    item = (ActionItem)this.moduleItem.actions.get(index);
                    break;
                }
            }

            // More than one action adds an inner item built from the module item, e.g. two
            // actions, none selected, dispatch action 0 with it; exactly one non-null action is
            // dispatched with no inner item; no actions means no dispatch.
            if (this.moduleItem.actions.size() > 1) {
                InnerItem innerItem = new InnerItem(true, null, this.moduleItem);
                ActionDispatcher.dispatch(ModulePageLayout.getActivity(this.layout), item, innerItem);
            } else if (this.moduleItem.actions.size() == 1 && item != null) {
                ActionDispatcher.dispatch(ModulePageLayout.getActivity(this.layout), item, null);
            }
        }

    }
}
