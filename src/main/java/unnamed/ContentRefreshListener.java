/*
 * Click handler for the refresh button that passes the click straight to the content view's
 * refresh method.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.ContentShowView;

//事件监听:刷新
public final class ContentRefreshListener implements View.OnClickListener {
	private ContentShowView view;

	public ContentRefreshListener(ContentShowView csv) {
		this.view = csv;
	}

	@Override
	public final void onClick(View v) {
		view.refresh();
	}
}
