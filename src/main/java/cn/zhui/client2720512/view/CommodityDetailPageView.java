/*
 * Shows an HTML page that the server sends, in a web view that fills the layout, and loads it
 * again when asked. init must run first: it creates the handler, loading dialog, load runnable and
 * web view, shows the given page through setUI, then puts reload and start callbacks on the
 * activity and runs the start callback once. loadPage shows the dialog and runs the load runnable
 * on a new thread, and showError dismisses that dialog. The static accessors let code outside the
 * class read and set the view's private state.
 */
package cn.zhui.client2720512.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.zhui.client2720512.BaseActivity;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiResponse;
import unnamed.DetailLoadCallback;
import unnamed.DetailLoadRunnable;
import unnamed.DetailStartCallback;
import unnamed.LoadingDialog;
import unnamed.PageResult;
import unnamed.ServerConfig;

/**
 * The goods page that the server sends as HTML, shown in a web view; the host's reload loads it
 * again.
 */
public final class CommodityDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private PageResult detailResult;
	/**
	 * Cleared by loadPage before each load starts; otherwise changed only through setLoading.
	 */
	private boolean loading;
	/**
	 * Built in init with no looper argument, so it posts to the thread that called init.
	 */
	private Handler handler;
	private Dialog loadingDialog;
	private Runnable loadRunnable;
	private WebView webView;

	public CommodityDetailPageView(Context context) {
		super(context);
	}

	public final void init(BaseActivity activity, ActionItem actionItem, PageResult page) {
		this.activity = activity;
		this.actionItem = actionItem;
		// setUI posts through this handler, so it has to exist before the setUI call further down.
		handler = new Handler();
		loadingDialog = LoadingDialog.create(activity);
		loadRunnable = new DetailLoadRunnable(this);
		webView = new WebView(activity);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		detailResult = page;
		// The page passed in is shown at once; later loads reach the web view through setUI as
		// well.
		setUI(activity, page.content.html);
		activity.reloadListener = new DetailLoadCallback(this);
		activity.startListener = new DetailStartCallback(this);
		// Runs the start callback once, right away, after both callbacks are in place on the
		// activity.
		activity.startListener.handle();
	}

	/** Shows content in the web view; may be called off the UI thread. */
	public final void setUI(BaseActivity activity, String content) {
		// The content is not loaded here but posted; ShowContent loads it on the handler's thread,
		// so setUI can be called from the loading thread.
		handler.post(new ShowContent(this, ServerConfig.getBaseUrl(activity, "/"), content));
	}

	public final void showError(BaseActivity activity, ApiResponse status) {
		// The dialog shown by loadPage is dismissed before the error is shown, so a failed load
		// does not leave it up.
		loadingDialog.dismiss();
		ActionDispatcher.showError(activity, status.message, status);
	}

	/** Loads the page again from the server, on a new thread. */
	public static void loadPage(CommodityDetailPageView view, BaseActivity activity) {
		// The dialog is shown on the calling thread before the worker starts, so it is already up
		// while the load runs.
		view.loadingDialog.show();
		view.loading = false;
		new Thread(getLoadRunnable(view)).start();
	}

	public static BaseActivity getActivity(CommodityDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CommodityDetailPageView view) {
		return view.actionItem;
	}

	public static boolean isLoading(CommodityDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(CommodityDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static PageResult getDetailResult(CommodityDetailPageView view) {
		return view.detailResult;
	}

	public static void setDetailResult(CommodityDetailPageView view, PageResult result) {
		view.detailResult = result;
	}

	public static Handler getHandler(CommodityDetailPageView view) {
		return view.handler;
	}

	public static Dialog getLoadingDialog(CommodityDetailPageView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadRunnable(CommodityDetailPageView view) {
		return view.loadRunnable;
	}

	/** Puts the HTML into the web view, on the UI thread. */
	private static final class ShowContent implements Runnable {
		private final CommodityDetailPageView view;
		private final String baseUrl;
		private final String content;

		ShowContent(CommodityDetailPageView view, String baseUrl, String content) {
			this.view = view;
			this.baseUrl = baseUrl;
			this.content = content;
		}

		@Override
		public void run() {
			// The base URL lets relative links and resources in the HTML resolve against the
			// server address; null means no history URL is given.
			view.webView.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);
		}
	}
}
