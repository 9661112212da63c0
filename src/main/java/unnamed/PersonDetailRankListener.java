package unnamed;

import android.view.View;

/**
 * Tap on a person card's right count: opens what it counts.
 */
final class PersonDetailRankListener implements View.OnClickListener {
	private PersonDetailBinder binder;
	private PersonInfo info;

	PersonDetailRankListener(PersonDetailBinder binder, PersonInfo info) {
		this.binder = binder;
		this.info = info;
	}

	@Override
	public void onClick(View view) {
		if (info.rightStat.action != null)
			ActionDispatcher.dispatch(binder.activity, info.rightStat.action, null);
	}
}
