/*
 * Scroll callback for the order list that shows the footer and loads the next page when the last
 * row comes into view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.WeShopMyOrderView;

public final class MyOrderScrollListener implements ScrollCallback {
	
	private WeShopMyOrderView view;
	
	public MyOrderScrollListener(WeShopMyOrderView view) {
		this.view = view;
	}
	
	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Requires a list longer than the screen, a visible last row, and a first position
		// different from the one stored last time. With 20 rows, 8 visible and first 12, 12 + 8 =
		// 20 fires once, and later callbacks at 12 are skipped.
		if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount
				&& firstVisibleItem != WeShopMyOrderView.getCurrentPage(view)) {
			WeShopMyOrderView.setCurrentPage(view, firstVisibleItem);
			if (WeShopMyOrderView.getPage(view) < WeShopMyOrderView.getTotalPages(view)
					&& !WeShopMyOrderView.isLoading(view)) {
				WeShopMyOrderView.setLoading(view);
				WeShopMyOrderView.getFooter(view).setVisibility(View.VISIBLE);
				new Thread(WeShopMyOrderView.getLoadTask(view)).start();
			}
		}
	}
	
}
