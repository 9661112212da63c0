/*
 * Scroll listener for message history that starts loading another page when the top row is
 * visible, but only while pages remain and no load is marked as running.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2720512.view.WeShopMessageHistroyListView;

public final class MessageHistoryScrollListener implements AbsListView.OnScrollListener {

	private WeShopMessageHistroyListView view;

	public MessageHistoryScrollListener(
			WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(AbsListView listView,
			int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if ((WeShopMessageHistroyListView.getPage(view) < WeShopMessageHistroyListView
				.getPageCount(view))
				&& (!WeShopMessageHistroyListView.isLoading(view))) {
			if (firstVisibleItem == 0) {
				// The loading mark is set before the thread starts, because onScroll fires
				// repeatedly while the top row stays visible.
				WeShopMessageHistroyListView.setLoading(view);
				new Thread(
						WeShopMessageHistroyListView.getLoadTask(view))
						.start();
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView listView,
			int scrollState) {
	}

}
