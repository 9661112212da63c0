/*
 * When a detail load reports completion, renders the detail view's HTML again through setHtml with
 * the view's activity.
 */
package unnamed;

import cn.zhui.client2720512.view.WeiboDetailPageView;

public final class WeiboDetailReloadListener implements DetailLoadListener {
	private WeiboDetailPageView weiboView;

	public WeiboDetailReloadListener(WeiboDetailPageView view) {
		this.weiboView = view;
	}

	@Override
	public final void onDetailLoaded() {
		WeiboDetailPageView.setHtml(this.weiboView, WeiboDetailPageView
				.getActivity(this.weiboView));
	}
}
