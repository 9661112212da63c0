/*
 * Runs a module item's chosen action when its view is clicked, using the activity held by the page
 * layout.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.component.ModulePageLayout;

public final class ItemOpenListenerAltB implements View.OnClickListener {
    private ModulePageLayout layout;
    private ModuleItem moduleItem;

    public ItemOpenListenerAltB(ModulePageLayout layout, ModuleItem moduleItem) {
        this.layout = layout;
        this.moduleItem = moduleItem;
    }

    public final void onClick(View v) {
        if (moduleItem.actions != null && moduleItem.actions.size() > 0) {
            ActionItem item = (ActionItem) moduleItem.actions.get(0);

            // The first selected item is chosen, falling back to the first item in the list.
            for(int index = 0; index < moduleItem.actions.size(); ++index) {
                if (((ActionItem)moduleItem.actions.get(index)).selected) {
                    item = (ActionItem)moduleItem.actions.get(index);
                    break;
                }
            }

            // For a list of size 4 with item 3 selected, item 3 is dispatched with an inner item
            // wrapping the module item; a one-entry list dispatches its entry alone if it is not
            // null; a null or empty list is skipped.
            if (this.moduleItem.actions.size() > 1) {
                InnerItem innerItem = new InnerItem(true, null, this.moduleItem);
                ActionDispatcher.dispatch(ModulePageLayout.getActivity(this.layout), item, innerItem);
            } else if (this.moduleItem.actions.size() == 1 && item != null) {
                ActionDispatcher.dispatch(ModulePageLayout.getActivity(this.layout), item, null);
            }
        }

    }
}
