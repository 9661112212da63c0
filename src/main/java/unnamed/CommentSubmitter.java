package unnamed;

import cn.zhui.client2720512.view.WeShopCommentListView;

/**
 * Posts the text of the comment list's input as a comment on its goods (a reply when it still
 * starts with the "@name " of the comment replied to), then shows the comment first or says why not.
 */
public final class CommentSubmitter implements Runnable {
	final WeShopCommentListView view;

	public CommentSubmitter(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			String text = WeShopCommentListView.getCommentInput(view).getText().toString();
			Comment to = WeShopCommentListView.getReplyTo(view);
			boolean reply = to != null && text.startsWith("@" + to.name + " ");
			CommentResult result = AddressRepository.postComment(WeShopCommentListView.getActivity(view), Long.parseLong(WeShopCommentListView.getActionItem(view).sourceId), text,
					reply ? to.uid : 0, reply ? to.id : 0, 0, "", "");
			WeShopCommentListView.getHandler(view).post(result.status.success ? new CommentInsertRunnable(this, result) : new CommentSubmitFailureRunnable(this, result));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
