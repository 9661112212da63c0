package unnamed;

import android.view.View;

/**
 * Tap on the "more" button under a person card's entries: opens the rest.
 */
final class PersonDetailMessageListener implements View.OnClickListener {
	private PersonDetailBinder binder;
	private PersonListData list;

	PersonDetailMessageListener(PersonDetailBinder binder, PersonListData list) {
		this.binder = binder;
		this.list = list;
	}

	@Override
	public void onClick(View view) {
		if (list.moreAction != null)
			ActionDispatcher.dispatch(binder.activity, list.moreAction, null);
	}
}
