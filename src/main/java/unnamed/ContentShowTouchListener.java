/*
 * Touch handler for the content WebView. It reveals the menu and back button unless the toolbar
 * mode is 1, and takes focus on press and release. It also records horizontal finger positions to
 * decide whether the enclosing touch view may take the gesture.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2720512.view.ContentShowView;

public final class ContentShowTouchListener implements View.OnTouchListener {
	private ContentShowView view;
	private ActionItem actionItem;

	public ContentShowTouchListener(final ContentShowView v,
			final ActionItem action) {
		view = v;
		actionItem = action;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		// Unless toolbar mode is 1, any touch hides the toolbar and shows the menu and back
		// button.
		if (actionItem.toolbarMode != 1) {
			view.toolbar.setVisibility(View.GONE);
			view.menu.setVisibility(View.VISIBLE);
			view.goback.setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_DOWN:
			view.x1 = event.getX();
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			view.x2 = event.getX();
			// The outer view becomes touchable only when the WebView is scrolled fully left and
			// the finger moves right. For example, x1 = 100 and x2 = 160 give a negative
			// difference.
			if (v.getScrollX() == 0 && view.x1 - view.x2 < 0) {
				view.context.touchView.setTouchable(true);
			} else {
				view.context.touchView.setTouchable(false);
			}
			break;
		}
		// Returning false leaves the event to the WebView's own handling.
		return false;
	}

}
