package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2720512.R;

/**
 * Highlights a list row while it is pressed; the row's click listener still runs.
 */
final class ItemTouchListener implements View.OnTouchListener {
	ItemTouchListener(OptionListAdapter adapter, int position) {
	}

	ItemTouchListener(ListItemAdapter adapter) {
	}

	@Override
	public final boolean onTouch(View touched, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			touched.setBackgroundResource(R.color.row_pressed);
		else if (event.getAction() != MotionEvent.ACTION_MOVE)
			touched.setBackground(null);
		return false;
	}
}
