package unnamed;

import android.view.View;

/**
 * A tap on a comment's rating row shows one line of the comment text, or the whole of it again.
 */
final class CommentViewClickListener implements View.OnClickListener {
	private final CommentViewHolder holder;

	CommentViewClickListener(CommentListAdapter adapter, Comment comment, CommentViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		holder.contentView.setMaxLines(holder.contentView.getMaxLines() == Integer.MAX_VALUE ? 1 : Integer.MAX_VALUE);
	}
}
