/*
 * Menu handler that opens the view's current web URL in an outside app through an ACTION_VIEW
 * intent. With no URL set, the click does nothing, and it returns false either way.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client2720512.view.ContentShowView;

/** 在浏览器中打开事件 */
public final class ContentShowOpenUrlListener implements
		MenuItem.OnMenuItemClickListener {
	private ContentShowView view;

	public ContentShowOpenUrlListener(final ContentShowView v) {
		view = v;
	}

	@Override
	public final boolean onMenuItemClick(final MenuItem item) {
		if (view.webUrl != null) {

			final Intent webIntent = new Intent(Intent.ACTION_VIEW);
			webIntent.setData(Uri.parse(view.webUrl));
			view.context.startActivity
					(webIntent);
		}
		return false;
	}
}
