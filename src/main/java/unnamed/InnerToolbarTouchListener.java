/*
 * Toolbar touch handler for InnerWebView. A drag moves the toolbar and the goback view vertically
 * together, clamped to the screen. A still touch with an action type other than 1 switches to
 * toolbar-only display by hiding goback and menu. InnerTouchListener makes the opposite switch
 * when the page is touched.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2720512.view.InnerWebView;

/**
 * @ClassName: InnerToolbarTouchListener
 * @Description: 事件监听触摸
 */
public final class InnerToolbarTouchListener implements android.view.View.OnTouchListener {
	private InnerWebView mInnerWebView;
	private ActionItem actionItem;

	public InnerToolbarTouchListener(InnerWebView webView, ActionItem item) {
		this.mInnerWebView = webView;
		this.actionItem = item;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mInnerWebView.webviewtool_y = (int) event.getRawY();
			mInnerWebView.canscroll = true;
			mInnerWebView.change = false;
			break;
		case MotionEvent.ACTION_UP:
			if (!mInnerWebView.change) {
				if (actionItem.type != 1) {
					mInnerWebView.goback.setVisibility(View.GONE);
					mInnerWebView.menu.setVisibility(View.GONE);
					mInnerWebView.toolbar.setVisibility(View.VISIBLE);
				}
			}

			mInnerWebView.canscroll = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int move = (int) event.getRawY() - mInnerWebView.webviewtool_y;
			// goback keeps its horizontal position, and only its top and bottom follow the
			// toolbar.
			int l = mInnerWebView.goback.getLeft();
			int r = mInnerWebView.goback.getRight();
			int t = v.getTop() + move;
			int b = v.getBottom() + move;

			int menuLeft = v.getLeft();
			int menuRight = v.getRight();

			if (!mInnerWebView.canscroll) {
				break;
			}

			// A shift of at least 6 pixels is needed. Smaller moves leave webviewtool_y unchanged,
			// so they add up over later events.
			if ((Math.abs(t - v.getTop()) > 5) || (Math.abs(b - v.getBottom()) > 5)) {

				// 判断移动时是否超出屏幕
				if (t < 0) {
					t = 0;
					b = 0 + v.getHeight();
				}
				if (b > mInnerWebView.screenHeight) {
					b = mInnerWebView.screenHeight;
					t = b - v.getHeight();
				}
				v.layout(menuLeft, t, menuRight, b);
				mInnerWebView.goback.layout(l, t, r, b);

				mInnerWebView.webviewtool_y = (int) event.getRawY();
				mInnerWebView.change = true;
			}
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed for other handlers on the view.
		return false;
	}
}
