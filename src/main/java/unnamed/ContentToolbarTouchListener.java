/*
 * Toolbar touch handler that drags the toolbar vertically in step with the goback view, using the
 * same webviewtool_y, canscroll and change drag state as the floating-button drag. A touch that
 * did not move, when the action item's type is not 1, hides goback and menu and shows the toolbar.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2720512.view.ContentShowView;

//事件监听触摸
public final class ContentToolbarTouchListener implements android.view.View.OnTouchListener {
	private ContentShowView view;
	private ActionItem actionItem;

	public ContentToolbarTouchListener(ContentShowView cv, ActionItem action) {
		this.view = cv;
		this.actionItem = action;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			view.webviewtool_y = (int) event.getRawY();
			view.canscroll = true;
			view.change = false;
			break;
		case MotionEvent.ACTION_UP:
			if (!view.change) {
				if (actionItem.type != 1) {
					view.goback.setVisibility(View.GONE);
					view.menu.setVisibility(View.GONE);
					view.toolbar.setVisibility(View.VISIBLE);
				}
			}

			view.canscroll = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int move = (int) event.getRawY() - view.webviewtool_y;
			// The goback view keeps its own left and right edges but takes the toolbar's new top
			// and bottom, so both stay aligned vertically.
			int l = view.goback.getLeft();
			int r = view.goback.getRight();
			int t = v.getTop() + move;
			int b = v.getBottom() + move;

			int toolbarLeft = v.getLeft();
			int toolbarRight = v.getRight();

			if (!view.canscroll) {
				break;
			}

			if ((Math.abs(t - v.getTop()) > 5) || (Math.abs(b - v.getBottom()) > 5)) {

				// 判断移动时是否超出屏幕
				if (t < 0) {
					t = 0;
					b = 0 + v.getHeight();
				}
				// With screenHeight 1000 and a height of 80, a bottom of 1030 becomes 1000 and the
				// top 920, which keeps the bar fully on screen.
				if (b > view.screenHeight) {
					b = view.screenHeight;
					t = b - v.getHeight();
				}

				v.layout(toolbarLeft, t, toolbarRight, b);
				view.goback.layout(l, t, r, b);

				view.webviewtool_y = (int) event.getRawY();
				view.change = true;
			}
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the view's other touch handling still
		// runs.
		return false;
	}
}
