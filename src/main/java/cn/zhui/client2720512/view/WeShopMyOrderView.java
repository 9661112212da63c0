/*
 * Lists the user's orders page by page under a button that returns home. The constructor builds
 * the list with a hidden loading footer, forwards scroll positions to MyOrderScrollListener and
 * starts the shared loadTask on a new thread. The paging state (pageIndex, totalPages,
 * currentPage, loading) and the orders list live here and are read and written through the static
 * accessors, while view changes are posted to handler. onActivityResult resets that state and
 * starts loadTask again. getAdapterHost and getActionCallback both hand out the view itself.
 */
package cn.zhui.client2720512.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;

import unnamed.ActivityResultCallback;
import unnamed.AdapterHost;
import unnamed.MyOrderScrollListener;
import unnamed.OrderDialogDismissListener;
import unnamed.OrderGoods;
import unnamed.OrderListAdapter;
import unnamed.OrderListResult;
import unnamed.OrderListUpdater;
import unnamed.OrderLoadTask;
import unnamed.ReturnHomeListener;
import unnamed.ScrollCallback;
import unnamed.ShopOrder;

/**
 * The user's orders (the action's param filters them), 20 a page, the next page loaded when the
 * list is scrolled to its end. An order action that changes an order (result 60235) loads the list
 * again.
 */
public class WeShopMyOrderView extends LinearLayout implements AdapterHost, ActivityResultCallback {
	private final BaseActivity activity;
	/**
	 * Created on the constructing thread, so OrderListUpdater, posted from the loading thread,
	 * runs on that thread's Looper.
	 */
	private final Handler handler = new Handler();
	/**
	 * Cleared on reload, and the adapter is notified right after so the list drops the old rows at
	 * once.
	 */
	private final ArrayList orders = new ArrayList();
	private final ListView list;
	private final TextView footer;
	/**
	 * One Runnable, started for the first load and for each reload. getLoadTask hands out this
	 * same instance.
	 */
	private final Runnable loadTask = new OrderLoadTask(this);
	private OrderListResult orderResult;
	private OrderListAdapter orderAdapter;
	/**
	 * 1-based page number. setLoading(view) advances it by one.
	 */
	private int pageIndex = 1;
	private int totalPages = 1;
	/**
	 * Starts at -1 and goes back to -1 on reload, a value no list position takes.
	 */
	private int currentPage = -1;
	/**
	 * True while a load is under way. onActivityResult does nothing while it is set.
	 */
	private boolean loading;

	public WeShopMyOrderView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		activity.updateTitle(activity.actionItem.title, null);
		Button home = new Button(activity);
		home.setText(R.string.ws_finish_home);
		home.setOnClickListener(new ReturnHomeListener(this));
		addView(home);
		list = new ListView(activity);
		footer = new TextView(activity);
		footer.setText(R.string.ws_orders_loading_more);
		footer.setVisibility(GONE);
		// Added before any adapter is set, which ListView required before API 19. Passing false
		// for isSelectable keeps the footer from acting as an item.
		list.addFooterView(footer, null, false);
		final ScrollCallback scroll = new MyOrderScrollListener(this);
		// Only onScroll is forwarded: the first visible position, the visible count and the total
		// item count, with the footer counted once an adapter wraps it.
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				scroll.onScroll(first, visible, total);
			}
		});
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		new Thread(loadTask).start();
	}

	/** A changed order loads the list again from its first page. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other result codes are ignored, and so is 60235 while loading is true, so a reload is
		// not started on top of a running load.
		if (resultCode != 60235 || loading)
			return;
		orders.clear();
		// Null until setOrderAdapter has been called.
		if (orderAdapter != null)
			orderAdapter.notifyDataSetChanged();
		pageIndex = 1;
		currentPage = -1;
		// Set before the thread starts, so a second result arriving meanwhile is ignored.
		loading = true;
		new Thread(loadTask).start();
	}

	/** Shows order's goods, price and count. */
	public void showOrder(ShopOrder order) {
		// Goods names one per line, then the count text, two spaces and the price. For example,
		// goods A and B give "A\nB\n<count>  <price>".
		StringBuilder text = new StringBuilder();
		for (Object goods : order.goods)
			text.append(((OrderGoods) goods).name).append('\n');
		text.append(order.countInfo.getText()).append("  ").append(order.priceText);
		new AlertDialog.Builder(activity).setTitle(order.title).setMessage(text).setPositiveButton(R.string.btn_ok, new OrderDialogDismissListener(this)).show();
	}

	/** Shows message in an alert that the view's dismiss listener closes. */
	public static void showMessage(WeShopMyOrderView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon_info).setTitle(R.string.str_err_warning).setMessage(message).setPositiveButton(R.string.str_common_concerned, new OrderDialogDismissListener(view)).show();
	}

	/** Called on the loading thread: takes the page count and shows the page. */
	public static void showOrders(WeShopMyOrderView view) {
		// Read on the calling thread before the post, so totalPages is already current when
		// OrderListUpdater runs.
		view.totalPages = view.orderResult.pageCount;
		view.handler.post(new OrderListUpdater(view));
	}

	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	public static int getPageIndex(WeShopMyOrderView view) {
		return view.pageIndex;
	}

	/**
	 * Returns pageIndex, the same value as getPageIndex.
	 */
	public static int getPage(WeShopMyOrderView view) {
		return view.pageIndex;
	}

	public static int getTotalPages(WeShopMyOrderView view) {
		return view.totalPages;
	}

	public static int getCurrentPage(WeShopMyOrderView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopMyOrderView view, int first) {
		view.currentPage = first;
	}

	public static boolean isLoading(WeShopMyOrderView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMyOrderView view, boolean loading) {
		view.loading = loading;
	}

	/** Marks the next page as loading. */
	public static void setLoading(WeShopMyOrderView view) {
		// For example, pageIndex 3 becomes 4 and loading becomes true in one call.
		view.loading = true;
		view.pageIndex++;
	}

	public static View getFooter(WeShopMyOrderView view) {
		return view.footer;
	}

	/**
	 * Returns the same footer view as getFooter.
	 */
	public static View getLoadingFooter(WeShopMyOrderView view) {
		return view.footer;
	}

	public static Runnable getLoadTask(WeShopMyOrderView view) {
		return view.loadTask;
	}

	public static OrderListResult getOrderResult(WeShopMyOrderView view) {
		return view.orderResult;
	}

	public static void setOrderResult(WeShopMyOrderView view, OrderListResult result) {
		view.orderResult = result;
	}

	public static ArrayList getOrders(WeShopMyOrderView view) {
		return view.orders;
	}

	public static OrderListAdapter getOrderAdapter(WeShopMyOrderView view) {
		return view.orderAdapter;
	}

	public static void setOrderAdapter(WeShopMyOrderView view, OrderListAdapter adapter) {
		view.orderAdapter = adapter;
	}

	public static ListView getOrderListView(WeShopMyOrderView view) {
		return view.list;
	}

	public static AdapterHost getAdapterHost(WeShopMyOrderView view) {
		return view;
	}

	public static Handler getHandler(WeShopMyOrderView view) {
		return view.handler;
	}

	public static ActivityResultCallback getActionCallback(WeShopMyOrderView view) {
		return view;
	}
}
