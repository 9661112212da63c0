/*
 * Lets the user drag a view up and down, with the menu panel following it, and treats a tap
 * without movement as a back action. The drag state lives on HtmlModeActivity through its static
 * getters and setters. ACTION_DOWN records the raw Y and clears the moved flag. ACTION_MOVE shifts
 * both views once the finger has gone far enough. ACTION_UP either ends the drag or handles the
 * tap.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2720512.HtmlModeActivity;
import cn.zhui.client2720512.R;

final class HtmlModeTouchListener implements View.OnTouchListener {

	final HtmlModeHolder holder;
	
	HtmlModeTouchListener(HtmlModeHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		boolean ret = false;
		int top, bottom;
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw Y is in screen coordinates, so the drag distance is not affected by the view
			// itself moving under the finger.
			HtmlModeActivity.setLastTouchY(holder.host.activity, (int) event.getRawY());
			HtmlModeActivity.setDragging(holder.host.activity, true);
			HtmlModeActivity.setMoved(holder.host.activity, false);
			break;
		case MotionEvent.ACTION_UP:
			// A press that never moved counts as a tap. It goes back in the web view if it has
			// history; otherwise it asks whether to leave the app.
			if (HtmlModeActivity.isMoved(holder.host.activity)) {
				HtmlModeActivity.setDragging(holder.host.activity, false);
			} else {
				if (holder.host.activity.webView.canGoBack()) {
					holder.host.activity.webView.goBack();
					ret = true;
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							holder.host.activity)
							.setIcon(R.drawable.ic_launcher)
							.setTitle(R.string.main_exit_title)
							.setMessage(R.string.main_exit_body)
							.setPositiveButton(R.string.main_exit_ok,
									new ExitDialogListener(this))
							.setNegativeButton(R.string.main_exit_cancel,
									new DismissListener(this));
					builder.show();
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Both edges shift by the finger's movement since the last recorded Y. With top 100,
			// last Y 400 and raw Y 420, the new top is 120.
			top = v.getTop() + (int) event.getRawY()
					- HtmlModeActivity.getLastTouchY(holder.host.activity);
			bottom = v.getBottom() + (int) event.getRawY()
					- HtmlModeActivity.getLastTouchY(holder.host.activity);
			
			// Shifts of 5 pixels or less do nothing and leave the last Y unchanged, so small moves
			// add up until they pass the threshold.
			if ((HtmlModeActivity.isDragging(holder.host.activity) == true)
					&& ((Math.abs(top - v.getTop()) > 5)
							|| (Math.abs(bottom - v.getBottom()) > 5))) {
	
				int l = v.getLeft();
				int r = v.getRight();
				
				int bl = HtmlModeActivity.getMenuPanel(holder.host.activity).getLeft();
				int br = HtmlModeActivity.getMenuPanel(holder.host.activity).getRight();
				
				// Clamping keeps the view between 0 and the activity's drag limit without changing
				// its height. With height 50 and a limit of 600, a bottom of 630 becomes 600 with
				// top 550.
				if (top < 0) {
					top = 0;
					bottom = top + v.getHeight();
				}
				if (bottom > HtmlModeActivity.getDragLimit(holder.host.activity)) {
					bottom = HtmlModeActivity.getDragLimit(holder.host.activity);
					top = bottom - v.getHeight();
				}
	
				v.layout(l, top, r, bottom);
				
				// The menu panel keeps its own left and right but takes the view's new top and
				// bottom, so both move together.
				HtmlModeActivity.getMenuPanel(holder.host.activity).layout(bl, top, br, bottom);
				
				// The last Y is updated only after a real move, so the next delta is measured from
				// this position.
				HtmlModeActivity.setLastTouchY(holder.host.activity, (int) event.getRawY());
				HtmlModeActivity.setMoved(holder.host.activity, true);
			}
			break;
		}
		// true is returned only when a tap went back in the web view; every other case returns
		// false.
		return ret;
	}	
}
