/*
 * Opens a module item on click: it picks one of the item's actions and hands it to the dispatcher
 * together with the activity of the page layout.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.component.ModulePageLayout;

public final class ItemOpenListener implements View.OnClickListener {
    private ModulePageLayout layout;
    private ModuleItem moduleItem;

    public ItemOpenListener(ModulePageLayout layout, ModuleItem moduleItem) {
        this.layout = layout;
        this.moduleItem = moduleItem;
    }

    public final void onClick(View v) {
        if (moduleItem.actions != null && moduleItem.actions.size() > 0) {
            ActionItem item = (ActionItem) moduleItem.actions.get(0);

            // The first item flagged selected wins; without one, the first item is used.
            for(int index = 0; index < moduleItem.actions.size(); ++index) {
                if (((ActionItem)this.moduleItem.actions.get(index)).selected) {
                    item = (ActionItem)this.moduleItem.actions.get(index);
                    break;
                }
            }

            // With several actions an inner item wrapping the module item goes along, e.g. three
            // actions with the second selected dispatch the second plus that inner item; a single
            // action goes alone, and a null or empty list does nothing.
            if (this.moduleItem.actions.size() > 1) {
                InnerItem innerItem = new InnerItem(true, null, this.moduleItem);
                ActionDispatcher.dispatch(ModulePageLayout.getActivity(this.layout), item, innerItem);
            } else if (this.moduleItem.actions.size() == 1 && item != null) {
                ActionDispatcher.dispatch(ModulePageLayout.getActivity(this.layout), item, null);
            }
        }

    }
}
