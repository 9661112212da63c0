/*
 * Sends the comment box text on a worker thread, as a reply when the reply target is still valid.
 * It then posts the success or failure runnable to the detail view's UI handler. The progress
 * dialog opened by the click listener is dismissed on each path.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopDetailPageView;

final class CommentPostTask implements Runnable {
	final CommentPostClickListener outer;

	CommentPostTask(CommentPostClickListener listener) {
		this.outer = listener;
	}

	@Override
	public final void run() {
		try {
			// the reply target is dropped once its prefix is no longer in the input
			if ((WeShopDetailPageView.getReplyPrefix(this.outer.view) == null)
					|| (WeShopDetailPageView
							.getCommentInput(this.outer.view).getText().toString()
							.indexOf(WeShopDetailPageView.getReplyPrefix(this.outer.view)) == -1)) {
				// For example, a reply whose prefix the user deleted is sent with both reply ids
				// set to zero.
				WeShopDetailPageView.setReplyUid(this.outer.view, 0L);
				WeShopDetailPageView.setReplyCommentId(this.outer.view, 0L);
			}
			CommentResult result = AddressRepository
					.postComment(WeShopDetailPageView.getActivity(this.outer.view), WeShopDetailPageView.getGoodsId(this.outer.view),
							WeShopDetailPageView.getCommentInput(this.outer.view).getText()
							.toString(), WeShopDetailPageView.getReplyUid(this.outer.view), WeShopDetailPageView.getReplyCommentId(this.outer.view),
							WeShopDetailPageView.getDetail(this.outer.view).shop.userId, "",
							"");
			if (result.status.success)
				WeShopDetailPageView.getUiHandler(this.outer.view).post(new CommentPostedRunnable(this, result));
			else
				WeShopDetailPageView.getUiHandler(this.outer.view).post(new CommentPostFailureRunnable(this, result));
			WeShopDetailPageView.getProgressDialog(this.outer.view).dismiss();
		} catch (Exception e) {
			// A thrown error, including a null result, only closes the dialog; no message runnable
			// is posted.
			e.printStackTrace();
			WeShopDetailPageView.getProgressDialog(this.outer.view).dismiss();
		}
	}
}
