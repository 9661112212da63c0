/*
 * Drag handler for InnerWebView's floating back button. A vertical drag moves the button and the
 * menu together, clamped to the screen. A touch without movement goes back in the WebView, or
 * finishes the activity when there is no back history. Drag state lives on the InnerWebView in
 * webviewtool_y, canscroll and change, which DOWN sets, MOVE updates and UP reads.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.InnerWebView;

//事件监听:拖动
public final class InnerDragListener implements View.OnTouchListener {
	private InnerWebView innerWebView;

	public InnerDragListener(InnerWebView webView) {
		this.innerWebView = webView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			innerWebView.webviewtool_y = (int) event.getRawY();
			innerWebView.canscroll = true;
			innerWebView.change = false;
			break;
		case MotionEvent.ACTION_UP:
			// Only a touch whose moves all stayed within 5 pixels counts as a tap here.
			if (!innerWebView.change) {
				if (innerWebView.webView.canGoBack()) {
					innerWebView.webView.goBack();
					// After going back, the forward icon is enabled when historyforward has more
					// than one entry or the WebView can go forward.
					if (innerWebView.historyforward.size() > 1 || innerWebView.webView.canGoForward()) {
						innerWebView.forward.setImageResource(R.drawable.forward_enable);
					} else {
						innerWebView.forward.setImageResource(R.drawable.forward);
					}
				} else {
					innerWebView.context.finish();
				}
			}

			innerWebView.canscroll = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// This is the distance since the last applied position. For example, webviewtool_y 400
			// and raw y 390 give a move of -10, which shifts top and bottom up by 10.
			int move = (int) event.getRawY() - innerWebView.webviewtool_y;
			int l = v.getLeft();
			int r = v.getRight();
			int t = v.getTop() + move;
			int b = v.getBottom() + move;

			int menuLeft = innerWebView.menu.getLeft();
			int menuRight = innerWebView.menu.getRight();

			if (!innerWebView.canscroll) {
				break;
			}

			if ((Math.abs(t - v.getTop()) > 5) || (Math.abs(b - v.getBottom()) > 5)) {
				// 判断移动时是否超出屏幕
				if (t < 0) {
					t = 0;
					b = 0 + v.getHeight();
				}
				if (b > innerWebView.screenHeight) {
					b = innerWebView.screenHeight;
					t = b - v.getHeight();
				}
				v.layout(l, t, r, b);
				innerWebView.menu.layout(menuLeft, t, menuRight, b);

				innerWebView.webviewtool_y = (int) event.getRawY();
				innerWebView.change = true;
			}
			break;
		default:
			break;
		}
		return false;
	}
}
