/*
 * Forward button handler that advances the inner WebView only when it has forward history.
 * Otherwise the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.InnerWebView;

//事件监听:前进
public final class InnerForwardListener implements View.OnClickListener {
	private InnerWebView innerWebView;

	public InnerForwardListener(InnerWebView webView) {
		this.innerWebView = webView;
	}

	@Override
	public final void onClick(View v) {
		if (innerWebView.webView.canGoForward()) {
			innerWebView.webView.goForward();
		}
	}
}
