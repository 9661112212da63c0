package cn.zhui.client2720512.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiResponse;
import unnamed.ChoiceListAdapter;
import unnamed.ItemChoiceListener;
import unnamed.ListPageData;
import unnamed.ListRefreshTask;
import unnamed.ListRequest;
import unnamed.LoadPageTask;
import unnamed.LoadingDialog;

/**
 * An image-text list page: the text filters of its header over a grid of its entries (image-text
 * rows, picture cells, or category pictures that filter it). It loads the next page when scrolled
 * to its end, and again from page 1 when pulled down at its top or filtered.
 */
public final class CListGridImgTxtView extends LinearLayout implements AbsListView.OnScrollListener {
	private static final int COLUMNS = 2;
	private static final int PULL_DISTANCE = 60;
	private BaseActivity activity;
	private ListRequest request;
	private String extraParams = "";
	private int pageIndex = 1;
	private boolean loading;
	private boolean reloading;
	private boolean firstLoad = true;
	private ListPageData pageData;
	private final ArrayList listItems = new ArrayList();
	private final ArrayList gridItems = new ArrayList();
	private LinearLayout filters;
	private GridView gridView;
	private int columnWidth;
	private int selectedIndex = -1;
	private Handler handler;
	private LoadingDialog progressDialog;
	private LoadPageTask loadTask;
	private float downY = -1;

	public CListGridImgTxtView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Builds the page for the list that item names and loads its first page. */
	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		request = new ListRequest(item);
		handler = new Handler();
		progressDialog = LoadingDialog.create(activity);
		loadTask = new LoadPageTask(this);
		columnWidth = getResources().getDisplayMetrics().widthPixels / COLUMNS;
		filters = new LinearLayout(activity);
		filters.setOrientation(VERTICAL);
		addView(filters);
		gridView = new GridView(activity);
		gridView.setNumColumns(COLUMNS);
		gridView.setOnScrollListener(this);
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.updateTitle(item.title, null);
		load(this);
	}

	/** Shows the filters of the page's header, the selected one marked. */
	public void showHeader(ArrayList header) {
		filters.removeAllViews();
		ChoiceListAdapter adapter = new ChoiceListAdapter(this, header);
		for (int i = 0; i < adapter.getCount(); i++)
			filters.addView(adapter.getView(i, null, filters));
	}

	/** Shows the failed reply's actions, with a retry row unless the reply forbids one. */
	public void showResponseMessage(BaseActivity activity, ApiResponse response) {
		loading = false;
		progressDialog.dismiss();
		CharSequence[] items = response.menuItems(activity);
		new AlertDialog.Builder(activity).setTitle(response.message).setItems(items, new ItemChoiceListener(this, response, activity, items)).show();
	}

	public void onScroll(AbsListView list, int first, int visible, int total) {
		if (total > 0 && first + visible >= total && !loading && pageData != null && pageIndex < pageData.pageCount) {
			pageIndex++;
			load(this);
		}
	}

	public void onScrollStateChanged(AbsListView list, int state) {
	}

	/** A pull down at the top of the grid, released, loads the list again from page 1. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			downY = gridView.getFirstVisiblePosition() == 0 ? event.getRawY() : -1;
		else if (event.getAction() == MotionEvent.ACTION_UP && downY >= 0 && event.getRawY() - downY > PULL_DISTANCE && !loading)
			refresh(this);
		return super.dispatchTouchEvent(event);
	}

	private static void load(CListGridImgTxtView view) {
		view.loading = true;
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	/** Loads the list again from page 1, in place of what it shows. */
	public static void refresh(CListGridImgTxtView view) {
		view.pageIndex = 1;
		view.reloading = true;
		load(view);
	}

	/** Filters the list by the text filter item. */
	public static void setSelectedAction(CListGridImgTxtView view, ActionItem item) {
		view.selectedIndex = view.pageData.header.indexOf(item);
		view.extraParams = item.actionParam;
	}

	/** Hands the fetched page to the UI thread; a reload ends once it is shown. */
	public static void updateData(CListGridImgTxtView view) {
		view.handler.post(new ListRefreshTask(view));
		view.handler.post(() -> view.reloading = false);
	}

	public static void updateHeader(CListGridImgTxtView view, ArrayList header) {
		view.showHeader(header);
	}

	public static BaseActivity getHostActivity(CListGridImgTxtView view) {
		return view.activity;
	}

	public static int getPageIndex(CListGridImgTxtView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(CListGridImgTxtView view, int pageIndex) {
		view.pageIndex = pageIndex;
	}

	public static void setLoading(CListGridImgTxtView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isReloading(CListGridImgTxtView view) {
		return view.reloading;
	}

	public static void setReloading(CListGridImgTxtView view, boolean reloading) {
		view.reloading = reloading;
	}

	public static void setFirstLoad(CListGridImgTxtView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	public static ListPageData getPageData(CListGridImgTxtView view) {
		return view.pageData;
	}

	public static void setPageData(CListGridImgTxtView view, ListPageData pageData) {
		view.pageData = pageData;
	}

	public static ListRequest getRequest(CListGridImgTxtView view) {
		return view.request;
	}

	public static String getExtraParams(CListGridImgTxtView view) {
		return view.extraParams;
	}

	public static ArrayList getListItems(CListGridImgTxtView view) {
		return view.listItems;
	}

	public static ArrayList getGridItems(CListGridImgTxtView view) {
		return view.gridItems;
	}

	public static GridView getGridView(CListGridImgTxtView view) {
		return view.gridView;
	}

	public static int getColumnWidth(CListGridImgTxtView view) {
		return view.columnWidth;
	}

	/** 1 when the grid's adapter is refreshed as soon as a placeholder leaves it; not used here. */
	public static int getDisplayMode(CListGridImgTxtView view) {
		return 0;
	}

	public static int getSelectedIndex(CListGridImgTxtView view) {
		return view.selectedIndex;
	}

	public static Handler getHandler(CListGridImgTxtView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(CListGridImgTxtView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadTask(CListGridImgTxtView view) {
		return view.loadTask;
	}
}
