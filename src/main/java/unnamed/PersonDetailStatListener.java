package unnamed;

import android.view.View;

/**
 * Tap on a person card's middle count: opens what it counts.
 */
final class PersonDetailStatListener implements View.OnClickListener {
	private PersonDetailBinder binder;
	private PersonInfo info;

	PersonDetailStatListener(PersonDetailBinder binder, PersonInfo info) {
		this.binder = binder;
		this.info = info;
	}

	@Override
	public void onClick(View view) {
		if (info.middleStat.action != null)
			ActionDispatcher.dispatch(binder.activity, info.middleStat.action, null);
	}
}
