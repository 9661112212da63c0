package unnamed;

import cn.zhui.client2720512.view.WeiboDetailPageView;

public final class WeiboDetailActionListener implements ActionListener {
	private WeiboDetailPageView weiboView;

	public WeiboDetailActionListener(WeiboDetailPageView view) {
		this.weiboView = view;
	}

	@Override
	public final void onAction() {
		// Passes the last stored detail result to the activity's applyResult.
		WeiboDetailPageView.getActivity(this.weiboView).applyResult(
				WeiboDetailPageView.getResult(this.weiboView));
	}
}
