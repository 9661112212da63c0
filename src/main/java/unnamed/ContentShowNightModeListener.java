/*
 * Menu handler that inverts the NightMode flag in the htmlshow preferences, retitles the item, and
 * reloads the content from page one on a background thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.MenuItem;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.ContentShowView;

/** 夜间模式 */
public final class ContentShowNightModeListener implements
		MenuItem.OnMenuItemClickListener {
	private ContentShowView view;

	public ContentShowNightModeListener(final ContentShowView v) {
		view = v;
	}

	@Override
	public final boolean onMenuItemClick(final MenuItem item) {
		final SharedPreferences p = view.context
				.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		final Editor editor = p.edit();
		final boolean nightMode = p.getBoolean("NightMode", false);
		editor.putBoolean("NightMode", !nightMode);
		editor.commit();
		// nightMode holds the value from before the flip. If night mode was on, it is now off, so
		// the item offers night mode again; otherwise it offers daytime mode.
		if (nightMode) {
			item.setTitle(view.context
					.getString(R.string.night_mode));
		} else {
			item.setTitle(view.context
					.getString(R.string.daytime_mode));
		}
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}

}
