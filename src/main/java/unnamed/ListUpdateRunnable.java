/*
 * Merges a loaded page of list entries into the detail view's list on the handler's thread. Mode 1
 * updates the first adapter and page count; mode 2 updates the second adapter and second page
 * count. Both keep the list ending in one load-more entry while the server reports a next page,
 * then refresh the adapter and resize the list view to its children. The progress dialog is
 * dismissed afterwards in every mode.
 */
package unnamed;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeiboDetailPageView;

import java.util.Iterator;

final class ListUpdateRunnable implements Runnable {
	private ListLoadRunnable parent;

	ListUpdateRunnable(ListLoadRunnable outer) {
		this.parent = outer;
	}

	@Override
	public final void run() {
		switch (WeiboDetailPageView.getMode(this.parent.weiboView)) {
		case 1:
			// An empty page changes nothing, so the existing load-more entry stays in place.
			if (WeiboDetailPageView.getListResult(this.parent.weiboView).content.listData.items
					.size() > 0) {
				try {
					// drop the trailing "load more" entry before appending
					WeiboDetailPageView.getListAdapter(this.parent.weiboView).items
							.remove(WeiboDetailPageView.getListAdapter(this.parent.weiboView)
									.getCount() - 1);
					Iterator iterator = WeiboDetailPageView.getListResult(this.parent.weiboView).content.listData.items
							.iterator();
					while (iterator.hasNext()) {
						WeiboDetailPageView.getListAdapter(this.parent.weiboView).items
								.add((WeiboItem) iterator.next());
					}
					// Example: 20 items plus load-more make 21 entries. Removing index 20 and
					// adding 10 new items gives 30, a non-null next URL adds load-more for 31, and
					// pageNo 2 sets the page count to 3. Without a next URL, the list ends with no
					// load-more entry and the page count is unchanged.
					if (WeiboDetailPageView.getListResult(this.parent.weiboView).content.listData.nextUrl != null) {
						WeiboDetailPageView.getListAdapter(this.parent.weiboView).items.add(
								new LoadMoreItem(WeiboDetailPageView.getActivity(
										this.parent.weiboView).getString(
										R.string.weibo_load_more)));
						WeiboDetailPageView.setPageCount(this.parent.weiboView,
								WeiboDetailPageView.getListResult(this.parent.weiboView).paging.pageNo + 1);
					}
					WeiboDetailPageView.getListAdapter(this.parent.weiboView)
							.notifyDataSetChanged();
					this.parent.weiboView
							.setListViewHeightBasedOnChildren(WeiboDetailPageView
									.getListView(this.parent.weiboView));
				} catch (Exception e) {
					// A failure partway through leaves the adapter as far as it got, and the
					// dialog is still dismissed below.
					e.printStackTrace();
				}
			}
			break;
		case 2:
			if (WeiboDetailPageView.getListResult(this.parent.weiboView).content.listData.items
					.size() > 0) {
				try {
					WeiboDetailPageView.getSecondListAdapter(this.parent.weiboView).items
							.remove(WeiboDetailPageView.getSecondListAdapter(this.parent.weiboView)
									.getCount() - 1);
					Iterator iterator = WeiboDetailPageView.getListResult(this.parent.weiboView).content.listData.items
							.iterator();
					while (iterator.hasNext()) {
						WeiboDetailPageView.getSecondListAdapter(this.parent.weiboView).items
								.add((WeiboItem) iterator.next());
					}
					if (WeiboDetailPageView.getListResult(this.parent.weiboView).content.listData.nextUrl != null) {
						WeiboDetailPageView.getSecondListAdapter(this.parent.weiboView).items.add(
								new LoadMoreItem(WeiboDetailPageView.getActivity(
										this.parent.weiboView).getString(
										R.string.weibo_load_more)));
						WeiboDetailPageView.setSecondPageCount(this.parent.weiboView,
								WeiboDetailPageView.getListResult(this.parent.weiboView).paging.pageNo + 1);
					}
					WeiboDetailPageView.getSecondListAdapter(this.parent.weiboView)
							.notifyDataSetChanged();
					this.parent.weiboView
							.setListViewHeightBasedOnChildren(WeiboDetailPageView
									.getListView(this.parent.weiboView));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
		WeiboDetailPageView.getProgressDialog(this.parent.weiboView).dismiss();
	}
}
