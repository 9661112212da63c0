package unnamed;

import cn.zhui.client2720512.view.WeShopCommentListView;

import android.view.View;

/**
 * The reply button of a comment starts a reply to it in the comment input.
 */
final class CommentVoteListener implements View.OnClickListener {
	private final CommentListAdapter adapter;
	private final Comment comment;

	CommentVoteListener(CommentListAdapter adapter, Comment comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public final void onClick(View view) {
		WeShopCommentListView.setReplyTo(adapter.view, comment);
	}
}
