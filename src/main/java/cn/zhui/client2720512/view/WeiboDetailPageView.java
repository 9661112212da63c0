/*
 * Shows a post and its two paged lists as one scrolling page. init stores the activity, item and
 * loaded PageResult, installs reload and action listeners on the activity, and calls setHtmlPage.
 * setHtmlPage fills the title and HTML body through the view's Handler and, on a fresh post,
 * builds new comment and like adapters and shows the comments tab. Post and list pages load on new
 * threads (HtmlLoadRunnable, ListLoadRunnable), which reach the view's state through the static
 * accessors. mode selects the list, URL and page counter in use.
 */
package cn.zhui.client2720512.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;

import unnamed.ActionItem;
import unnamed.ApiResponse;
import unnamed.HtmlLoadRunnable;
import unnamed.ListLoadRunnable;
import unnamed.LoadMoreItem;
import unnamed.LoadingDialog;
import unnamed.PageResult;
import unnamed.WeiboDetailActionListener;
import unnamed.WeiboDetailReloadListener;
import unnamed.WeiboListAdapter;
import unnamed.WeiboMenuClickListener;
import unnamed.WeiboListResult;

/**
 * A post: its title and text, then its two paged lists (comments, likes) under two tabs. A tab's
 * first page loads when it is first shown, the next one on a tap of its "load more" row.
 */
public final class WeiboDetailPageView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
	private BaseActivity activity;
	private ActionItem weiboInfo;
	private PageResult result;
	private WeiboListResult listResult;
	private boolean loading;
	/**
	 * Bound to the looper of the thread that constructs the view; setHtmlPage posts through it so
	 * that views change on that thread even when a loading thread calls it.
	 */
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private Runnable loadRunnable;
	private WeiboListAdapter listAdapter;
	private WeiboListAdapter secondListAdapter;
	/** The list shown: 1 the comments, 2 the likes. */
	private int mode = 1;
	/**
	 * Page counters of the comment and like lists; setHtmlPage resets both to 1, and showList
	 * reads 1 together with a lone "load more" row as a list never loaded.
	 */
	private int pageCount = 1;
	private int secondPageCount = 1;
	private View root;

	public WeiboDetailPageView(Context context) {
		super(context);
		// Inflated without attaching and then added with MATCH_PARENT params, so root fills this
		// layout.
		root = LayoutInflater.from(context).inflate(R.layout.weibo_detail_page, this, false);
		addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		root.findViewById(R.id.weibo_tab_comments).setOnClickListener(this);
		root.findViewById(R.id.weibo_tab_likes).setOnClickListener(this);
		// The tabs and the list live inside root, so they can be wired only once root exists.
		getListView(this).setOnItemClickListener(this);
	}

	public void init(BaseActivity activity, ActionItem item, PageResult page) {
		this.activity = activity;
		weiboInfo = item;
		result = page;
		progressDialog = LoadingDialog.create(activity);
		loadRunnable = new HtmlLoadRunnable(this);
		activity.reloadListener = new WeiboDetailReloadListener(this);
		activity.actionHandler = new WeiboDetailActionListener(this);
		// Runs the new action handler once, before the post's content is shown.
		activity.actionHandler.handle();
		// The request's page index decides whether setHtmlPage rebuilds both lists.
		setHtmlPage(this, activity, page.request.pageIndex);
	}

	/** Shows a failed load: a menu of the reply's actions, and a retry unless the reply forbids it. */
	public void showError(BaseActivity activity, ApiResponse response) {
		// Resets the loading flag and hides the progress dialog first, so the view is idle while
		// the user picks from the menu.
		loading = false;
		progressDialog.dismiss();
		CharSequence[] items = response.menuItems(activity);
		// The click listener gets the same items array, so a tapped index maps back to its menu
		// entry.
		new AlertDialog.Builder(activity).setTitle(response.message).setItems(items, new WeiboMenuClickListener(this, response, activity, items)).show();
	}

	/** Makes list as tall as its rows, so that the page scrolls as one. */
	public void setListViewHeightBasedOnChildren(ListView list) {
		ListAdapter adapter = list.getAdapter();
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built fresh, with no recycled view, and measured up to the list's width
			// with no bound on height.
			View row = adapter.getView(i, null, list);
			row.measure(MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
			height += row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = list.getLayoutParams();
		// Example: three rows of 100 px and a 2 px divider give 300 + 2 × 2 = 304 px; with no
		// rows, max(0, -1) keeps the divider term at 0.
		params.height = height + list.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		list.setLayoutParams(params);
	}

	/** Shows tab 1 (comments) or 2 (likes); a list not loaded yet loads its first page. */
	private void showList(int list) {
		mode = list;
		root.findViewById(R.id.weibo_tab_comments).setSelected(list == 1);
		root.findViewById(R.id.weibo_tab_likes).setSelected(list == 2);
		// Both tabs share one ListView; switching tabs swaps its adapter and sizes it again to the
		// new rows.
		WeiboListAdapter adapter = list == 1 ? listAdapter : secondListAdapter;
		getListView(this).setAdapter(adapter);
		setListViewHeightBasedOnChildren(getListView(this));
		// A count of 1 means only the "load more" row from newList is there; with its counter
		// still 1, the list has never loaded, so its first page is fetched. Going back to a loaded
		// tab does not fetch again.
		if (adapter.getCount() == 1 && (list == 1 ? pageCount : secondPageCount) == 1)
			loadList();
	}

	private void loadList() {
		progressDialog.show();
		// The page is fetched on a new thread so the UI thread does not block; each "load more"
		// tap starts another thread.
		new Thread(new ListLoadRunnable(this)).start();
	}

	@Override
	public void onClick(View tab) {
		// Only the two tabs register this listener, so any id other than the comments tab means
		// the likes tab.
		showList(tab.getId() == R.id.weibo_tab_comments ? 1 : 2);
	}

	@Override
	public void onItemClick(AdapterView parent, View row, int position, long id) {
		// Only the "load more" row starts a load; taps on other rows do nothing here.
		if (parent.getItemAtPosition(position) instanceof LoadMoreItem)
			loadList();
	}

	/**
	 * Shows the loaded post; its first page starts both lists again. Called from the loading
	 * thread too.
	 */
	public static void setHtmlPage(WeiboDetailPageView view, BaseActivity activity, int pageIndex) {
		// All view work is posted to the handler, so loading threads may call this; the lambda
		// captures pageIndex.
		view.handler.post(() -> {
			((TextView) view.root.findViewById(R.id.weibo_title)).setText(view.result.title);
			((TextView) view.root.findViewById(R.id.weibo_body)).setText(Html.fromHtml(view.result.content.html));
			// Page 1 replaces both lists with new one-row adapters and resets both counters. A
			// later page keeps the loaded lists, unless this is the first call and none exist yet.
			if (pageIndex == 1 || view.listAdapter == null) {
				view.listAdapter = newList(activity);
				view.secondListAdapter = newList(activity);
				view.pageCount = 1;
				view.secondPageCount = 1;
				view.showList(1);
			}
		});
	}

	private static WeiboListAdapter newList(BaseActivity activity) {
		WeiboListAdapter adapter = new WeiboListAdapter(activity);
		// Every new list starts with the "load more" row alone, which is what showList's count of
		// 1 checks for.
		adapter.items.add(new LoadMoreItem(activity.getString(R.string.weibo_load_more)));
		return adapter;
	}

	/** Loads the post again, with the progress dialog up. */
	public static void setHtml(WeiboDetailPageView view, BaseActivity activity) {
		view.progressDialog.show();
		// loadRunnable is set in init, so init must have run before this.
		new Thread(view.loadRunnable).start();
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeiboDetailPageView view) {
		return view.progressDialog;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static ActionItem getWeiboInfo(WeiboDetailPageView view) {
		return view.weiboInfo;
	}

	public static PageResult getResult(WeiboDetailPageView view) {
		return view.result;
	}

	public static void setResult(WeiboDetailPageView view, PageResult result) {
		view.result = result;
	}

	public static Runnable getLoadRunnable(WeiboDetailPageView view) {
		return view.loadRunnable;
	}

	public static int getMode(WeiboDetailPageView view) {
		return view.mode;
	}

	/** The address of the list shown. */
	public static String getUrl(WeiboDetailPageView view) {
		// Mode 1 gives the comments URL; any other mode gives the second list's URL.
		return view.mode == 1 ? view.result.content.listUrl : view.result.content.secondListUrl;
	}

	public static int getPageId(WeiboDetailPageView view) {
		// Returns the comments list's counter; getPageParam below returns the likes list's.
		return view.pageCount;
	}

	public static void setPageCount(WeiboDetailPageView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static int getPageParam(WeiboDetailPageView view) {
		return view.secondPageCount;
	}

	public static void setSecondPageCount(WeiboDetailPageView view, int pageCount) {
		view.secondPageCount = pageCount;
	}

	public static WeiboListResult getListResult(WeiboDetailPageView view) {
		return view.listResult;
	}

	public static void setListResult(WeiboDetailPageView view, WeiboListResult listResult) {
		view.listResult = listResult;
	}

	public static WeiboListAdapter getListAdapter(WeiboDetailPageView view) {
		return view.listAdapter;
	}

	public static WeiboListAdapter getSecondListAdapter(WeiboDetailPageView view) {
		return view.secondListAdapter;
	}

	public static ListView getListView(WeiboDetailPageView view) {
		// Looked up in root on every call instead of being kept in a field.
		return (ListView) view.root.findViewById(R.id.weibo_list);
	}
}
