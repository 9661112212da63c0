/*
 * Posted to the detail view's UI handler when the server rejects a comment, this shows the status
 * message through the view, using its activity.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopDetailPageView;

final class CommentPostFailureRunnable implements Runnable {
	private CommentPostTask outer;
	private CommentResult result;

	CommentPostFailureRunnable(CommentPostTask postTask, CommentResult result) {
		this.outer = postTask;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(this.outer.outer.view, WeShopDetailPageView.getActivity(this.outer.outer.view), this.result.status.message);
	}
}
