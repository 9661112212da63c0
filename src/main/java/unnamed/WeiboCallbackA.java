package unnamed;

import cn.zhui.client2720512.view.WeiboDetailPageView;

public final class WeiboCallbackA implements ActionListener {
	private WeiboDetailPageView weiboView;

	public WeiboCallbackA(WeiboDetailPageView view) {
		this.weiboView = view;
	}

	@Override
	public final void onAction() {
		// Passes the last stored detail result to the activity's load method.
		WeiboDetailPageView.getActivity(this.weiboView).applyDetail(
				WeiboDetailPageView.getResult(this.weiboView));
	}
}
