/*
 * Menu item handler that closes the owning activity's options menu and returns false, so normal
 * menu item processing still goes ahead.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client2720512.view.ContentShowView;

//点击事件:关闭选项菜单
public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView view;

	public CloseMenuListener(ContentShowView csv) {
		this.view = csv;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		view.context.closeOptionsMenu();
		return false;
	}
}
