/*
 * On a tap, builds a user-home ActionItem for the comment's writer and dispatches it from the
 * adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * A tap on a commenter's picture opens the commenter's home page.
 */
final class CommentAvatarListener implements View.OnClickListener {
	private final CommentListAdapter adapter;
	private final Comment comment;

	CommentAvatarListener(CommentListAdapter adapter, Comment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public final void onClick(View view) {
		ActionItem item = new ActionItem();
		item.type = ActionDispatcher.USER_HOME;
		item.title = comment.name;
		// The writer's uid goes in as a query fragment: uid 42 gives "&hpUid=42".
		item.actionParam = "&hpUid=" + comment.uid;
		ActionDispatcher.dispatch(adapter.activity, item, null);
	}
}
