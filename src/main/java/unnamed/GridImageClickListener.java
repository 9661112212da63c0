package unnamed;

import android.view.View;

/**
 * A tap on a picture of the grid page opens its entry: runs the entry's first action.
 */
final class GridImageClickListener implements View.OnClickListener {
	private GridImageAdapter adapter;
	private FeedItem item;

	GridImageClickListener(GridImageAdapter adapter, FeedItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		if (item.actions.size() > 0)
			ActionDispatcher.dispatch(adapter.activity, (ActionItem) item.actions.get(0), null);
	}
}
