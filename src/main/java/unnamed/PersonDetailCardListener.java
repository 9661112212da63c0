package unnamed;

import android.view.View;

/**
 * Tap on a person card's left count: opens what it counts.
 */
final class PersonDetailCardListener implements View.OnClickListener {
	private PersonDetailBinder binder;
	private PersonInfo info;

	PersonDetailCardListener(PersonDetailBinder binder, PersonInfo info) {
		this.binder = binder;
		this.info = info;
	}

	@Override
	public void onClick(View view) {
		if (info.leftStat.action != null)
			ActionDispatcher.dispatch(binder.activity, info.leftStat.action, null);
	}
}
