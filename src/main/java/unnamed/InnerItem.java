package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Handed to a screen opened from a module entry with several actions: the screen shows the
 * entry's actions as tabs.
 */
public final class InnerItem implements Serializable {
	public boolean showTabs;
	public ArrayList tabs;
	public ModuleItem module;

	public InnerItem(boolean showTabs, ArrayList tabs, ModuleItem module) {
		this.showTabs = showTabs;
		this.module = module;
		this.tabs = tabs != null ? tabs : module.actions;
	}
}
