package unnamed;

import android.view.View;

/**
 * A tap on a comment's action text opens the comment's action.
 */
final class CommentActionListener implements View.OnClickListener {
	private final CommentListAdapter adapter;
	private final Comment comment;

	CommentActionListener(CommentListAdapter adapter, Comment comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public final void onClick(View view) {
		ActionDispatcher.dispatch(adapter.activity, comment.action, null);
	}
}
