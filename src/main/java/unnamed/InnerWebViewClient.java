/*
 * WebViewClient for InnerWebView that reports load errors and page completion through the view's
 * handler and records visited URLs in historyback. It also decides for each link whether the
 * WebView loads it. Every URL is parsed by AddressRepository first. Plain links load normally,
 * action-group links trigger a second parse, and other parsed links are not loaded by the WebView.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

import cn.zhui.client2720512.view.InnerWebView;

//WebViewClient事件监听
public final class InnerWebViewClient extends WebViewClient {
	final InnerWebView view;

	public InnerWebViewClient(InnerWebView webView) {
		this.view = webView;
	}

	// 接收错误事件
	@Override
	public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
		// The error is posted to the view's handler with its description instead of being handled
		// inside this callback.
		this.view.mHandler.post(new ReceivedErrorRunnable(this, description));
	}

	// 接收安全错误事件
	@TargetApi(8)
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		handler.cancel();// 证书无效时中止加载
	}

	// 更新历史事件
	@Override
	public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
		// A URL is skipped only when it contains "Jump.aspx?" and also starts with the server base
		// URL. Every other URL is pushed as a new history entry.
		if ((url.indexOf("Jump.aspx?") < 0) || !(url.startsWith(ServerConfig.getBaseUrl(webView.getContext(), "")))) {
			view.historyback.push(new HistoryEntry(url, false, true));
		}
	}

	// 页面加载完成时
	@Override
	public final void onPageFinished(WebView webView, String url) {
		// Image loading is unblocked once the page completes.
		webView.getSettings().setBlockNetworkImage(false);

		view.OrgTitle = webView.getTitle();

		// A missing title is stored as an empty string, so later title updates never receive null.
		if (view.OrgTitle == null) {
			view.OrgTitle = "";
		}
		view.mHandler.post(new PageFinishedRunnable(this));
		// Cookies are synced before the page-finish task runs.
		CookieSyncManager.getInstance().sync();
		new PageFinishTask(view.context, url, 0).execute();
		super.onPageFinished(webView, url);
	}

	// 页面跳转时
	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		boolean handled = true;
		UrlResult urlResult = null;
		urlResult = AddressRepository.parseUrl(view.context, url);
		// 判断如果是要启动淘宝 则启动
		if (url.startsWith("http://redirect.simba.taobao.com")) {
			// For this redirect prefix, the URL is opened in one specific installed package if
			// that package resolves the intent. false is still returned, so the WebView loads the
			// URL as well.
			Uri uri = Uri.parse(url);// webview访问路径
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);

			List<ResolveInfo> resolveInfolist = view.context.getPackageManager().queryIntentActivities(intent, 0);
			for (ResolveInfo info : resolveInfolist) {
				if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
					intent.setPackage(info.activityInfo.packageName);
					view.context.startActivity(intent);
					break;
				}
			}
			return false;
		}
		if (urlResult.isOrgUrl) {// 普通链接，交由WebView加载
			super.shouldOverrideUrlLoading(webView, url);
			handled = false;
		} else if (urlResult.action == UrlAction.ACTIONGROUP) {// 动作组链接
			// actionParam must be a decimal integer. For example, "42" builds "actionitems:42",
			// and a non-numeric value throws NumberFormatException.
			int articleID = Integer.parseInt(urlResult.actionParam);
			String itemsUrl = "actionitems:" + articleID;
			AddressRepository.parseUrl(view.context, itemsUrl);
		}
		// handled stays true for every non-plain link, so the WebView does not load those itself.
		return handled;
	}
}
