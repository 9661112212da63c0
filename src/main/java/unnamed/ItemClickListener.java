package unnamed;

import android.view.View;

/**
 * A tap on a row of the image-text list opens its entry: runs the entry's first action.
 */
final class ItemClickListener implements View.OnClickListener {
	private ListItemAdapter adapter;
	private FeedItem item;

	ItemClickListener(ListItemAdapter adapter, FeedItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		if (item.actions.size() > 0)
			ActionDispatcher.dispatch(adapter.activity, (ActionItem) item.actions.get(0), null);
	}
}
