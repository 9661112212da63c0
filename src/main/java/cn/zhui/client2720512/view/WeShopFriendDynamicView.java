package cn.zhui.client2720512.view;

import android.os.Handler;
import android.widget.LinearLayout;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.component.XListView;

import java.util.ArrayList;

import unnamed.DensityUtil;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicLoadMoreRunnable;
import unnamed.FriendDynamicRefreshRunnable;
import unnamed.FriendDynamicUpdateRunnable;

/**
 * The friend feed: the entries of the user's friends, newest first, 20 a page. It loads the first
 * page when shown, again on refresh, and the next one at the end of the list.
 */
public final class WeShopFriendDynamicView extends LinearLayout implements XListView.Listener {
	private BaseActivity activity;
	private XListView listView;
	private ArrayList items = new ArrayList();
	private FriendDynamicAdapter adapter;
	private Handler uiHandler = new Handler();
	private int pageIndex = 1;
	private int pageCount;
	private int imageSize;

	public WeShopFriendDynamicView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		imageSize = (getResources().getDisplayMetrics().widthPixels - DensityUtil.dipToPx(activity, 90)) / 3;
		listView = new XListView(activity);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		adapter = new FriendDynamicAdapter(this, activity, items);
		listView.setAdapter(adapter);
		listView.setListener(this);
		listView.startRefresh();
	}

	@Override
	public void onRefresh() {
		new Thread(new FriendDynamicRefreshRunnable(this)).start();
	}

	/** Asks for the page after the one shown, or only ends the load when none is left. */
	@Override
	public void onLoadMore() {
		if (listView.isLastPage) {
			uiHandler.post(new FriendDynamicUpdateRunnable(this));
			return;
		}
		new Thread(new FriendDynamicLoadMoreRunnable(this)).start();
	}

	public static BaseActivity getActivity(WeShopFriendDynamicView view) {
		return view.activity;
	}

	public static int getPageIndex(WeShopFriendDynamicView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(WeShopFriendDynamicView view, int pageIndex) {
		view.pageIndex = pageIndex;
	}

	public static int getPageCount(WeShopFriendDynamicView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopFriendDynamicView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static XListView getListView(WeShopFriendDynamicView view) {
		return view.listView;
	}

	public static Handler getUiHandler(WeShopFriendDynamicView view) {
		return view.uiHandler;
	}

	public static ArrayList getItems(WeShopFriendDynamicView view) {
		return view.items;
	}

	public static void setItems(WeShopFriendDynamicView view, ArrayList items) {
		view.items = items;
	}

	public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView view) {
		return view.adapter;
	}

	public static void onLoadComplete(WeShopFriendDynamicView view) {
		view.listView.stopLoading();
	}

	/** The edge of a square thumbnail: three of them fill a row beside the avatar. */
	public static int getImageSize(WeShopFriendDynamicView view) {
		return view.imageSize;
	}
}
