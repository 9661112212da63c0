/*
 * Menu handler that flips the show-images value in the htmlshow preferences, retitles the menu
 * item, and reloads the content from page one on a background thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.MenuItem;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.ContentShowView;

/** 页面是否显示图片单击事件 */
public final class ContentShowImageToggleListener implements
		MenuItem.OnMenuItemClickListener {
	private ContentShowView view;

	public ContentShowImageToggleListener(final ContentShowView v) {
		view = v;
	}

	@Override
	public final boolean onMenuItemClick(final MenuItem item) {
		final SharedPreferences p = view.context
				.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		final Editor editor = p.edit();
		// The value toggles by adding one modulo 2, with 1 as the default, so 1 becomes 0 and 0
		// becomes 1.
		int showImg = p.getInt("ShowImg", 1);
		showImg++;
		showImg = showImg % 2;
		editor.putInt("ShowImg", showImg);
		editor.commit();
		if (showImg == 0) {
			item.setTitle(view.context
					.getString(R.string.not_show_picture));
		} else {
			item.setTitle(view.context
					.getString(R.string.is_show_picture));
		}
		// Page 1 makes the load runnable start a new content buffer instead of appending to the
		// old one.
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}

}
