package cn.zhui.client2720512.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;

import unnamed.ActionItem;
import unnamed.DownloadStartListener;
import unnamed.InnerActivityResultListener;
import unnamed.InnerBackClickListener;
import unnamed.InnerChromeClient;
import unnamed.InnerDragListener;
import unnamed.InnerForwardListener;
import unnamed.InnerReloadListener;
import unnamed.InnerToolbarTouchListener;
import unnamed.InnerTouchListener;
import unnamed.InnerWebViewClient;

/**
 * A web page inside the app: a toolbar with back, forward and refresh, which a touch on the page
 * swaps for two floating buttons (back, and menu to bring the toolbar back). App links run their
 * actions, downloads ask first, and a file field opens the chooser.
 */
public class InnerWebView extends RelativeLayout {
	public BaseActivity context;
	public WebView webView;
	public ImageView forward;
	public View goback;
	public View menu;
	public View toolbar;
	public Stack historyback = new Stack();
	public Stack historyforward = new Stack();
	public ValueCallback mUploadMessage;
	public Handler mHandler = new Handler();
	/** Title of the last page that finished loading. */
	public String OrgTitle = "";
	public int webviewtool_y;
	public int screenHeight;
	public boolean canscroll;
	public boolean change;
	public float x1;
	public float x2;

	public InnerWebView(Context context) {
		super(context);
		inflate(context, R.layout.inner_webview, this);
		webView = (WebView) findViewById(R.id.inner_web);
		forward = (ImageView) findViewById(R.id.inner_forward);
		goback = findViewById(R.id.inner_goback);
		menu = findViewById(R.id.inner_menu);
		toolbar = findViewById(R.id.inner_toolbar);
	}

	/** Shows url as the page of item in activity. */
	public void init(BaseActivity activity, ActionItem item, String url) {
		context = activity;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		CookieSyncManager.createInstance(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new InnerWebViewClient(this));
		webView.setWebChromeClient(new InnerChromeClient(this, null));
		webView.setDownloadListener(new DownloadStartListener(this));
		webView.setOnTouchListener(new InnerTouchListener(this, item));
		findViewById(R.id.inner_back).setOnClickListener(new InnerBackClickListener(this));
		forward.setOnClickListener(new InnerForwardListener(this));
		findViewById(R.id.inner_reload).setOnClickListener(new InnerReloadListener(this));
		goback.setOnTouchListener(new InnerDragListener(this));
		menu.setOnTouchListener(new InnerToolbarTouchListener(this, item));
		activity.resultCallback = new InnerActivityResultListener(this);
		webView.loadUrl(url);
	}
}
