package unnamed;

import android.view.View;

/**
 * Tap on a person card's entry row: opens the entry's action.
 */
final class PersonItemClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private AlbumItem item;

	PersonItemClickListener(PersonDetailAdapter adapter, AlbumItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		if (item.action != null)
			ActionDispatcher.dispatch(adapter.activity, item.action, null);
	}
}
