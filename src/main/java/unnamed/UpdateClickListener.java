package unnamed;

import android.view.View;

/**
 * The update row: checks the server for a newer version off the UI thread.
 */
final class UpdateClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	UpdateClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		new Thread(new UpdateChecker(this)).start();
	}
}
