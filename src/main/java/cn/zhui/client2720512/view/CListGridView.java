/*
 * LinearLayout that stacks, inside a ScrollView, the text filters, a category grid one cell high
 * and an image grid three cells high, each cell a third of the screen width. refresh resets to
 * page 1, marks loading, shows the dialog and starts a thread on this view's own run. run fetches
 * the page and posts either show or an error to the UI thread through handler. show dismisses the
 * dialog and, on success, refills the shared item lists, rebuilds the filter rows and gives both
 * grids new adapters that read back through the static accessors. setSelectedAction only records a
 * filter; the next refresh sends it.
 */
package cn.zhui.client2720512.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AddressRepository;
import unnamed.GridImageAdapter;
import unnamed.GridItemAdapter;
import unnamed.ListPageData;
import unnamed.ListRequest;
import unnamed.LoadingDialog;
import unnamed.TextListAdapter;

/**
 * A grid page: its text filters, its category cells (a tap filters the page by the category) and
 * its nine-grid of pictures (a tap opens the entry). It is its own loader (run on a thread).
 */
public final class CListGridView extends LinearLayout implements Runnable {
	/**
	 * Column count of both grids and the divisor for cellSize.
	 */
	private static final int COLUMNS = 3;
	private BaseActivity activity;
	private ListRequest requestParams;
	/**
	 * Sent as the last argument of fetchPage; empty until setSelectedAction replaces it with the
	 * chosen item's actionParam.
	 */
	private String extraParams = "";
	/**
	 * refresh always resets this to 1 before a load; setPageIndex can change it in between.
	 */
	private int pageIndex = 1;
	/**
	 * Set true by refresh and false when the UI thread handles the result or error; this class
	 * never reads it.
	 */
	private boolean loading;
	private ListPageData pageData;
	private final ArrayList feedItems = new ArrayList();
	private final ArrayList gridItems = new ArrayList();
	private LinearLayout filters;
	private GridView categoryGrid;
	private GridView imageGrid;
	private int cellSize;
	/**
	 * -1 until a filter is chosen; indexOf also yields -1 if the item is not in the header.
	 */
	private int selectedIndex = -1;
	private Handler handler;
	private LoadingDialog loadingDialog;

	public CListGridView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Builds the page for the grid that item names and loads it. */
	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		requestParams = new ListRequest(item);
		handler = new Handler();
		loadingDialog = LoadingDialog.create(activity);
		// For example a 1080 px wide screen gives 360 px cells: the category grid is 360 px high
		// and the image grid 1080 px.
		cellSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
		filters = new LinearLayout(activity);
		filters.setOrientation(VERTICAL);
		categoryGrid = new GridView(activity);
		categoryGrid.setNumColumns(COLUMNS);
		imageGrid = new GridView(activity);
		imageGrid.setNumColumns(COLUMNS);
		LinearLayout column = new LinearLayout(activity);
		column.setOrientation(VERTICAL);
		column.addView(filters);
		// Fixed heights, since the grids sit in a ScrollView: one row of categories and three rows
		// of pictures, nine at three columns.
		column.addView(categoryGrid, new LayoutParams(LayoutParams.MATCH_PARENT, cellSize));
		column.addView(imageGrid, new LayoutParams(LayoutParams.MATCH_PARENT, cellSize * 3));
		ScrollView scroll = new ScrollView(activity);
		scroll.addView(column);
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.updateTitle(item.title, null);
		// The first load starts inside init, so handler and loadingDialog must already be set
		// above.
		refresh(this);
	}

	/** Loads the page on this thread; the UI thread then shows it, or the failed reply. */
	public void run() {
		try {
			// Runs on the worker thread; the empty string and 0 are passed to fetchPage as they
			// stand.
			ListPageData data = AddressRepository.fetchPage(activity, requestParams, "", pageIndex, 0, extraParams);
			handler.post(() -> show(data));
		} catch (Exception e) {
			// Any exception gives the generic errortips6 message with no response attached, and
			// clears loading on the UI thread.
			handler.post(() -> {
				loading = false;
				loadingDialog.dismiss();
				ActionDispatcher.showError(activity, activity.getString(R.string.errortips6), null);
			});
		}
	}

	private void show(ListPageData data) {
		loading = false;
		loadingDialog.dismiss();
		// On a failed reply the earlier pageData, item lists and adapters stay as they were.
		if (!data.response.success) {
			ActionDispatcher.showError(activity, data.response.message, data.response);
			return;
		}
		pageData = data;
		// The lists are cleared and refilled in place because the adapters and accessors share
		// these same list objects.
		feedItems.clear();
		feedItems.addAll(data.listItems);
		gridItems.clear();
		gridItems.addAll(data.gridItems);
		filters.removeAllViews();
		TextListAdapter texts = new TextListAdapter(this, data.header);
		for (int i = 0; i < texts.getCount(); i++)
			filters.addView(texts.getView(i, null, filters));
		// New adapters on every load so both grids redraw from the refilled lists.
		categoryGrid.setAdapter(new GridItemAdapter(this, activity));
		imageGrid.setAdapter(new GridImageAdapter(this, activity));
		activity.applyPageData(data);
	}

	/** Loads the page again from page 1, with the current filters. */
	public static void refresh(CListGridView view) {
		view.pageIndex = 1;
		view.loading = true;
		view.loadingDialog.show();
		// The view itself is the Runnable; each refresh starts a fresh thread running run.
		new Thread(view).start();
	}

	/** Filters the page by the text filter item. */
	public static void setSelectedAction(CListGridView view, ActionItem item) {
		// Needs a loaded page, since the item is looked up in pageData.header.
		view.selectedIndex = view.pageData.header.indexOf(item);
		view.extraParams = item.actionParam;
	}

	public static Activity getActivity(CListGridView view) {
		return view.activity;
	}

	public static int getCellSize(CListGridView view) {
		return view.cellSize;
	}

	public static ArrayList getFeedItems(CListGridView view) {
		return view.feedItems;
	}

	public static ArrayList getGridItems(CListGridView view) {
		return view.gridItems;
	}

	public static ListRequest getRequestParams(CListGridView view) {
		return view.requestParams;
	}

	public static void setPageIndex(CListGridView view, int pageIndex) {
		view.pageIndex = pageIndex;
	}

	public static void setLoading(CListGridView view, boolean loading) {
		view.loading = loading;
	}

	public static LoadingDialog getLoadingDialog(CListGridView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadRunnable(CListGridView view) {
		return view;
	}

	public static int getSelectedIndex(CListGridView view) {
		return view.selectedIndex;
	}
}
