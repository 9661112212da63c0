package cn.zhui.client2720512.view;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.XListView;

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AddressRepository;
import unnamed.FullListAdapter;
import unnamed.ListPageData;
import unnamed.ListRequest;
import unnamed.LoadingDialog;

/**
 * A full list page: one row per entry, a tap runs the entry's action. Pulled down (or its footer
 * tapped) it loads again. It is its own loader (run on a thread).
 */
public final class CListFullView extends LinearLayout implements Runnable, XListView.Listener {
	private BaseActivity activity;
	private ListRequest request;
	private ListPageData listOptions;
	private final ArrayList items = new ArrayList();
	private XListView listView;
	private Handler handler;
	private LoadingDialog progressDialog;

	public CListFullView(Context context) {
		super(context);
	}

	/** Builds the page for the list that item names and loads it. */
	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		request = new ListRequest(item);
		handler = new Handler();
		progressDialog = LoadingDialog.create(activity);
		listView = new XListView(activity);
		listView.isLastPage = true;
		listView.showFooter();
		listView.setListener(this);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.updateTitle(item.title, null);
		progressDialog.show();
		new Thread(this).start();
	}

	public void onRefresh() {
		new Thread(this).start();
	}

	/** The whole list comes in one page. */
	public void onLoadMore() {
	}

	/** Loads the list on this thread; the UI thread then shows it, or the failed reply. */
	public void run() {
		try {
			ListPageData data = AddressRepository.fetchPage(activity, request, "", 1, 0, "");
			handler.post(() -> show(data));
		} catch (Exception e) {
			handler.post(() -> show(null));
		}
	}

	private void show(ListPageData data) {
		progressDialog.dismiss();
		listView.stopLoading();
		if (data == null || !data.response.success) {
			ActionDispatcher.showError(activity, data == null ? activity.getString(R.string.errortips6) : data.response.message, data == null ? null : data.response);
			return;
		}
		listOptions = data;
		items.clear();
		items.addAll(data.gridItems);
		listView.setAdapter(new FullListAdapter(this, activity, listOptions, items));
		activity.applyPageData(data);
	}

	public static ArrayList getItems(CListFullView view) {
		return view.items;
	}

	public static ListView getItemListView(CListFullView view) {
		return view.listView;
	}

	public static ListPageData getListOptions(CListFullView view) {
		return view.listOptions;
	}
}
