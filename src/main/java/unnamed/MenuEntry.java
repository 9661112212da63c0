/*
 * Holds the title and action code for one option-list row. OptionListAdapter uses the action as
 * the item id and to pick the row's click handler.
 */
package unnamed;

import cn.zhui.client2720512.OptionListActivity;

public final class MenuEntry {
	String title = "";
	int action = 0;

	public MenuEntry(OptionListActivity activity, String title, int action) {
		this.title = title;
		this.action = action;
	}
}
