package unnamed;

import android.view.View;

/**
 * A tap on the picture of a list cell opens its entry: runs the entry's first action.
 */
final class ImageItemClickListener implements View.OnClickListener {
	private ListItemAdapter adapter;
	private FeedItem item;

	ImageItemClickListener(ListItemAdapter adapter, FeedItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		if (item.actions.size() > 0)
			ActionDispatcher.dispatch(adapter.activity, (ActionItem) item.actions.get(0), null);
	}
}
