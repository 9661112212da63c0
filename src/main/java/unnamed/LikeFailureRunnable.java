/*
 * Shows the status message of a like result through the detail view, with the view's activity as
 * context.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopDetailPageView;

final class LikeFailureRunnable implements Runnable {
	private LikeTask outer;
	private LikeResult result;

	LikeFailureRunnable(LikeTask likeTask, LikeResult result) {
		this.outer = likeTask;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView
				.showMessage(
						this.outer.outer.view,
						WeShopDetailPageView.getActivity(this.outer.outer.view),
						this.result.status.message);
	}
}
