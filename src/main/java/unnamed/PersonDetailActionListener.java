package unnamed;

import android.view.View;

/**
 * Tap on a person card's primary button (a message, say): opens its action.
 */
final class PersonDetailActionListener implements View.OnClickListener {
	private PersonDetailBinder binder;
	private PersonButton button;

	PersonDetailActionListener(PersonDetailBinder binder, PersonButton button) {
		this.binder = binder;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		if (button.action != null)
			ActionDispatcher.dispatch(binder.activity, button.action, null);
	}
}
