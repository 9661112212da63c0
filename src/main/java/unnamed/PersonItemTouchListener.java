/*
 * Colours an entry row with the pressed colour on touch down and back to the theme background on
 * release or cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2720512.R;

/**
 * Marks a person card's entry row while it is pressed.
 */
final class PersonItemTouchListener implements View.OnTouchListener {
	private PersonDetailAdapter adapter;

	PersonItemTouchListener(PersonDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View row, MotionEvent event) {
		boolean down = event.getAction() == MotionEvent.ACTION_DOWN;
		// Move events leave the colour as it is; handling CANCEL keeps an interrupted press from
		// leaving the row marked.
		if (down || event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			row.setBackgroundColor(adapter.activity.getResources().getColor(down ? R.color.person_row_pressed : R.color.application_theme_background));
		// Returning false leaves the event unconsumed, so the row's click listener still gets the
		// tap.
		return false;
	}
}
