package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client2720512.component.LayoutRelative;

/**
 * Opens the user's action list (type 262), as FilterTask opens a list without a FilterType.
 */
public final class UserActionTask extends FilterTask {
	public UserActionTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		super(context, item, mode, innerItem, container, layoutParams);
	}
}
