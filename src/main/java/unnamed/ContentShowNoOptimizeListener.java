/*
 * Menu handler that toggles the stored NoOptimize value, which the load runnable passes to
 * AddressRepository.loadPage. It then retitles the item and reloads the content from page one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.MenuItem;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.ContentShowView;

/** 页面显示未优化 */
public final class ContentShowNoOptimizeListener implements
		MenuItem.OnMenuItemClickListener {

	private ContentShowView view;

	public ContentShowNoOptimizeListener(final ContentShowView v) {
		view = v;
	}

	@Override
	public final boolean onMenuItemClick(final MenuItem item) {
		final SharedPreferences p = view.context
				.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		final Editor editor = p.edit();
		// The value toggles between 0 and 1 by adding one modulo 2. It starts from 0 when unset,
		// so the first tap stores 1.
		int noOptimize = p.getInt("NoOptimize", 0);
		noOptimize++;
		noOptimize = noOptimize % 2;
		editor.putInt("NoOptimize", noOptimize);
		editor.commit();
		if (noOptimize == 0) {
			item.setTitle(view.context
					.getString(R.string.no_optimize));
		} else {
			item.setTitle(view.context
					.getString(R.string.optimize));
		}
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}

}
