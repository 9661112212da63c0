/*
 * Touch handler that lets a floating button be dragged vertically together with the view's menu,
 * and treats a touch that never moved as a back tap. Such a tap steps back when historyback holds
 * more than one entry and finishes the activity otherwise. The shared fields webviewtool_y,
 * canscroll and change carry drag state from DOWN through MOVE to UP.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2720512.view.ContentShowView;

//事件监听:拖动
public final class ContentDragListener implements View.OnTouchListener {
	private ContentShowView view;

	public ContentDragListener(ContentShowView csv) {
		this.view = csv;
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
			// change stays false only if no MOVE passed the threshold, so a real drag never
			// triggers back or finish.
			if (!view.change) {
				if (view.historyback.size() > 1) {
					view.back();
				} else {
					view.context.finish();
				}
			}
			view.canscroll = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int move = (int) event.getRawY() - view.webviewtool_y;
			int l = v.getLeft();
			int r = v.getRight();
			int t = v.getTop() + move;
			int b = v.getBottom() + move;

			int menuLeft = view.menu.getLeft();
			int menuRight = view.menu.getRight();

			if (!view.canscroll) {
				break;
			}

			// Moves of 5 pixels or less are not applied and do not reset webviewtool_y, so small
			// jitters add up until they pass the threshold. For example, last y 500 and raw y 507
			// give a move of 7, and the views shift.
			if ((Math.abs(t - v.getTop()) > 5) || (Math.abs(b - v.getBottom()) > 5)) {
				// 判断移动时是否超出屏幕
				if (t < 0) {
					t = 0;
					b = 0 + v.getHeight();
				}
				if (b > view.screenHeight) {
					b = view.screenHeight;
					t = b - v.getHeight();
				}

				v.layout(l, t, r, b);
				view.menu.layout(menuLeft, t, menuRight, b);

				view.webviewtool_y = (int) event.getRawY();
				view.change = true;
			}
			break;
		default:
			break;
		}
		return false;
	}
}
