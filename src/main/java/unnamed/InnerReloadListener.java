/*
 * Refresh button handler that reloads the current page of the inner WebView.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.InnerWebView;

// 事件监听:刷新
public final class InnerReloadListener implements View.OnClickListener {
	private InnerWebView innerWebView;

	public InnerReloadListener(InnerWebView webView) {
		this.innerWebView = webView;
	}

	@Override
	public final void onClick(View v) {
		innerWebView.webView.reload();
	}
}
