package cn.zhui.client2720512.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.ImgTxtButton;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.ApiResponse;
import unnamed.CloseMenuListener;
import unnamed.ContentChromeClient;
import unnamed.ContentDragListener;
import unnamed.ContentForwardListener;
import unnamed.ContentMenuHelper;
import unnamed.ContentRefreshListener;
import unnamed.ContentShowActionClickListener;
import unnamed.ContentShowBackClickListener;
import unnamed.ContentShowDownloadListener;
import unnamed.ContentShowImageToggleListener;
import unnamed.ContentShowInfoAction;
import unnamed.ContentShowLoadDataRunnable;
import unnamed.ContentShowLoadRunnable;
import unnamed.ContentShowNightModeListener;
import unnamed.ContentShowNoOptimizeListener;
import unnamed.ContentShowOpenUrlListener;
import unnamed.ContentShowReloadAction;
import unnamed.ContentShowTextSizeListener;
import unnamed.ContentShowTouchListener;
import unnamed.ContentShowWebViewClient;
import unnamed.ContentToolbarTouchListener;
import unnamed.DialogShowRunnable;
import unnamed.HistoryEntry;
import unnamed.LoadingDialog;
import unnamed.PageResult;
import unnamed.ShareClickListener;

/**
 * A content page: the HTML the server serves for an action, in a web view, in the reading
 * options (night mode, pictures, layout, text size) the user chose. Links load other content in
 * the page or run the page's actions; back, forward and refresh sit on a toolbar, and on two
 * floating buttons (back, toolbar) that can be dragged up and down.
 */
public final class ContentShowView extends FrameLayout implements ActivityResultCallback, View.OnClickListener {
	public BaseActivity context;
	public WebView webView;
	public Runnable loadContent;
	public boolean loading;
	public int CurrentPage = 1;
	public StringBuilder webcontent = new StringBuilder();
	public SharedPreferences p;
	public boolean NightMode;
	public PageResult contentshowInfo;
	public ActionItem ai;
	public String url = "";
	public String NavID = "";
	public String Refresh = "0";
	public int screenwidth;
	public int screenHeight;
	public LoadingDialog progressDialog;
	public Handler mHandler;
	public Stack historyback = new Stack();
	public Stack historyforward = new Stack();
	public boolean IsOrgURL;
	public ImageView forward;
	public View menu;
	public View goback;
	public View toolbar;
	public int webviewtool_y;
	public boolean canscroll;
	public boolean change;
	public float x1;
	public float x2;
	public Menu mMenu;
	public String OrgURL = "";
	public AlertDialog dialog;
	public String webUrl;
	public ValueCallback mUploadMessage;
	/** Set while a history step or refresh loads, so that the load adds no history entry. */
	private boolean historyLoad;

	public ContentShowView(Context context) {
		super(context);
	}

	/** Shows page, the content's first page that PageLoadTask loaded for item. */
	public void init(BaseActivity activity, ActionItem item, PageResult page) {
		context = activity;
		ai = item;
		url = item.sourceId;
		p = activity.getSharedPreferences("htmlshow", Activity.MODE_PRIVATE);
		screenwidth = getResources().getDisplayMetrics().widthPixels - 40;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		mHandler = new Handler();
		progressDialog = LoadingDialog.create(activity);
		loadContent = new ContentShowLoadRunnable(this);
		webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new ContentChromeClient(this, null));
		webView.setDownloadListener(new ContentShowDownloadListener(this));
		webView.setOnTouchListener(new ContentShowTouchListener(this, item));
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		LinearLayout bar = new LinearLayout(activity);
		bar.setBackgroundColor(Color.LTGRAY);
		bar.addView(button(R.drawable.back_icon, R.string.back, new ContentShowBackClickListener(this)), new LinearLayout.LayoutParams(0, -2, 1F));
		ImgTxtButton next = button(R.drawable.forward_no, R.string.forward, new ContentForwardListener(this));
		forward = next.image;
		bar.addView(next, new LinearLayout.LayoutParams(0, -2, 1F));
		bar.addView(button(R.drawable.refresh_icon, R.string.refresh, new ContentRefreshListener(this)), new LinearLayout.LayoutParams(0, -2, 1F));
		bar.addView(button(R.drawable.share_feed, R.string.share_title, new ShareClickListener(this, item, page)), new LinearLayout.LayoutParams(0, -2, 1F));
		bar.addView(button(R.drawable.menu_icon, R.string.more, this), new LinearLayout.LayoutParams(0, -2, 1F));
		toolbar = bar;
		addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		goback = floating(R.string.back, Gravity.BOTTOM | Gravity.LEFT);
		goback.setOnTouchListener(new ContentDragListener(this));
		menu = floating(R.string.tools, Gravity.BOTTOM | Gravity.RIGHT);
		menu.setOnTouchListener(new ContentToolbarTouchListener(this, item));
		activity.setActionButton(activity.getString(R.string.content_info), new ContentShowInfoAction(this));
		activity.reloadListener = new ContentShowReloadAction(this);
		activity.menuHelper = new ContentMenuHelper(this);
		activity.resultCallback = this;
		contentshowInfo = page;
		NightMode = p.getBoolean("NightMode", false);
		applyPage(page);
		mHandler.post(new ContentShowLoadDataRunnable(this));
	}

	private ImgTxtButton button(int icon, int label, View.OnClickListener listener) {
		ImgTxtButton button = new ImgTxtButton(context, icon, label);
		button.setOnClickListener(listener);
		return button;
	}

	private View floating(int label, int gravity) {
		TextView button = new TextView(context);
		button.setText(label);
		button.setBackgroundColor(Color.DKGRAY);
		button.setTextColor(Color.WHITE);
		button.setPadding(24, 16, 24, 16);
		button.setClickable(true);
		button.setVisibility(GONE);
		addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
		return button;
	}

	/** The toolbar's "more" button opens the reading options. */
	public void onClick(View v) {
		context.openOptionsMenu();
	}

	/** Takes a loaded page in: its HTML (added to the pages shown so far), title, addresses and history. */
	public void applyPage(PageResult page) {
		webcontent.append(page.content.html);
		context.updateTitle(page.title, null);
		OrgURL = page.orgUrl;
		webUrl = page.webUrl;
		IsOrgURL = false;
		webView.setWebViewClient(new ContentShowWebViewClient(this, page));
		HistoryEntry top = historyback.isEmpty() ? null : (HistoryEntry) historyback.peek();
		// Nor does a load of the content already on top: a reading option's reload.
		if (!historyLoad && (top == null || top.original || !top.url.equals(url) || !top.navId.equals(NavID))) {
			historyforward.clear();
			HistoryEntry entry = new HistoryEntry(url, false, false);
			entry.navId = NavID;
			historyback.push(entry);
		}
		historyLoad = false;
	}

	/** The page as the web view shows it, in the chosen night mode, pictures and text size. */
	public String getHtml() {
		int style = p.getInt("txtSize", android.R.style.TextAppearance_Small);
		int size = style == android.R.style.TextAppearance_Small ? 14 : style == android.R.style.TextAppearance_Medium ? 18 : 22;
		String css = "body{font-size:" + size + "px;" + (NightMode ? "background:#000000;color:#BBBBBB;" : "") + "}" + (p.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "");
		return "<html><head><style>" + css + "</style></head><body>" + webcontent + "</body></html>";
	}

	/** A failed load (called on the loading thread): offers the reply's actions and a retry. */
	public void GetActionDialog(Context context, ApiResponse response) {
		loading = false;
		CharSequence[] items = response.menuItems(context);
		mHandler.post(new DialogShowRunnable(this, new AlertDialog.Builder(context).setTitle(response.message).setItems(items, new ContentShowActionClickListener(this, response, context, items))));
	}

	public void back() {
		if (historyback.size() > 1) {
			historyforward.push(historyback.pop());
			go((HistoryEntry) historyback.peek());
		}
	}

	public void forward() {
		if (!historyforward.isEmpty()) {
			HistoryEntry entry = (HistoryEntry) historyforward.pop();
			historyback.push(entry);
			go(entry);
		} else if (webView.canGoForward()) {
			webView.goForward();
		}
	}

	/** Loads the content again from the server, past its cache. */
	public void refresh() {
		Refresh = "1";
		CurrentPage = 1;
		historyLoad = true;
		progressDialog.show();
		new Thread(loadContent).start();
	}

	private void go(HistoryEntry entry) {
		if (entry.original) {
			webView.loadUrl(entry.url);
			return;
		}
		url = entry.url;
		NavID = entry.navId;
		CurrentPage = 1;
		historyLoad = true;
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/** Rebuilds the reading options menu; the browser entry only for a page with a web address. */
	public void reloadMenu(boolean hasOrgUrl) {
		mMenu.clear();
		mMenu.add(p.getBoolean("NightMode", false) ? R.string.daytime_mode : R.string.night_mode).setOnMenuItemClickListener(new ContentShowNightModeListener(this));
		mMenu.add(p.getInt("ShowImg", 1) == 0 ? R.string.not_show_picture : R.string.is_show_picture).setOnMenuItemClickListener(new ContentShowImageToggleListener(this));
		mMenu.add(p.getInt("NoOptimize", 0) == 0 ? R.string.no_optimize : R.string.optimize).setOnMenuItemClickListener(new ContentShowNoOptimizeListener(this));
		mMenu.add(R.string.choose_font).setOnMenuItemClickListener(new ContentShowTextSizeListener(this));
		if (hasOrgUrl)
			mMenu.add(R.string.open_in_browser).setOnMenuItemClickListener(new ContentShowOpenUrlListener(this));
		mMenu.add(R.string.close_menu).setOnMenuItemClickListener(new CloseMenuListener(this));
	}

	/** A file picked for a page's file field (request 1) goes to the page. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != 1 || mUploadMessage == null)
			return;
		mUploadMessage.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
		mUploadMessage = null;
	}
}
