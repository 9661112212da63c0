/*
 * Back button handler for the inner web view. It navigates the WebView back when it can and
 * finishes the activity otherwise. After going back, it shows the enabled forward icon when
 * historyforward holds more than one entry or the WebView reports forward history.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.InnerWebView;

//事件监听:回退
public final class InnerBackClickListener implements View.OnClickListener {
	private InnerWebView innerWebView;

	public InnerBackClickListener(InnerWebView webView) {
		this.innerWebView = webView;
	}

	@Override
	public final void onClick(View v) {
		if (innerWebView.webView.canGoBack()) {
			innerWebView.webView.goBack();
			if (innerWebView.historyforward.size() > 1 || innerWebView.webView.canGoForward()) {
				innerWebView.forward.setImageResource(R.drawable.forward_enable);
			} else {
				innerWebView.forward.setImageResource(R.drawable.forward);
			}
		} else {
			innerWebView.context.finish();
		}
	}
}
