/*
 * Touch handler on the inner WebView. Every touch with an action type other than 1 hides the
 * toolbar and shows menu and goback. Horizontal movement decides whether the side drawer may be
 * opened.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2720512.view.InnerWebView;

//webview触摸事件监听
public final class InnerTouchListener implements android.view.View.OnTouchListener {
	private InnerWebView view;
	private ActionItem actionItem;

	public InnerTouchListener(InnerWebView innerWebView, ActionItem item) {
		this.view = innerWebView;
		this.actionItem = item;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (actionItem.type != 1) {
			view.toolbar.setVisibility(View.GONE);
			view.menu.setVisibility(View.VISIBLE);
			view.goback.setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		// 手指按下
		case MotionEvent.ACTION_DOWN:
			view.x1 = event.getX();
			break;
		// 手指放开
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			view.x2 = event.getX();
			// For example, down at x 100 and a move to x 150 give 100 - 150 < 0, a rightward
			// swipe. With the page scrolled fully left (scrollX 0), the drawer becomes touchable,
			// and in every other case it is locked.
			if (v.getScrollX() == 0 && view.x1 - view.x2 < 0) {
				view.context.touchView.setTouchable(true);// 打开抽屉
			} else {
				view.context.touchView.setTouchable(false);// 将抽屉固定
			}
			break;
		default:
			break;
		}
		return false;
	}
}
