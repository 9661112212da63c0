package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client2720512.component.LayoutRelative;

/**
 * Opens one of the user's lists, the one that the action's param names (FilterType=N, else the
 * user's actions): a module page that the server builds.
 */
public class FilterTask {
	private final ModuleLoadTask task;

	public FilterTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		item.moduleUrl = "/weshop/user/UserList." + ServerConfig.pageSuffix;
		task = new ModuleLoadTask(context, item, "", mode, innerItem, container, layoutParams);
	}

	public final void execute() {
		task.execute();
	}
}
