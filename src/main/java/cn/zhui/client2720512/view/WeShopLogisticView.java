/*
 * Displays an order's logistics: a row of clickable package tabs, a total text, and a list fed by
 * LogisticAdapter. setData builds the views, makes sure exactly one tab is marked selected when
 * there are tabs, draws the row, then clicks the selected tab so its LogisticItemClickListener
 * loads that package. updateList redraws the row and shows the progress dialog. The handler,
 * dialog, date format and the year, month and day fields are shared with the adapter and listeners
 * through static accessors.
 */
package cn.zhui.client2720512.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;

import unnamed.ActionItem;
import unnamed.DismissDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticResult;

/**
 * The shipment tracks of an order: one tab per package, the time in transit, and the selected
 * package's events, newest first, with a day label on the first event of each day.
 */
public class WeShopLogisticView extends LinearLayout {
	private BaseActivity activity;
	private LogisticAdapter adapter;
	private final Handler handler = new Handler();
	private Dialog progressDialog;
	/**
	 * Uses the device's default locale; the adapter and listeners can reach it through
	 * getDateFormat.
	 */
	private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * year, month and day are written and read only through the static accessors by other classes.
	 */
	private int year;
	private int month;
	private int day;
	/**
	 * Stays null until setData receives at least one tab; getSelectedIndex treats null as no
	 * selection.
	 */
	private List tabs;
	private LinearLayout tabRow;
	private TextView totalText;

	public WeShopLogisticView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Shows result's package tabs and loads the selected one (else the first). */
	public final void setData(BaseActivity activity, LogisticResult result) {
		this.activity = activity;
		// The title comes from the activity's current action item, not from the result.
		activity.updateTitle(activity.actionItem.title, null);
		progressDialog = LoadingDialog.create(activity);
		tabRow = new LinearLayout(activity);
		addView(tabRow);
		totalText = new TextView(activity);
		totalText.setPadding(24, 8, 24, 8);
		addView(totalText);
		adapter = new LogisticAdapter(this, activity, new ArrayList());
		ListView list = new ListView(activity);
		list.setAdapter(adapter);
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// With no tabs the list stays empty and no load starts; tabs stay null, so
		// getSelectedIndex returns -1.
		if (result.tabs.isEmpty())
			return;
		tabs = result.tabs;
		// If the result marks no tab, the first one is marked, so the index used below is never
		// -1.
		if (getSelectedIndex(this) < 0)
			((ActionItem) tabs.get(0)).selected = true;
		updateList(tabs, getSelectedIndex(this));
		// The labels must exist before this click, which is why updateList runs first. The click
		// runs the tab's own listener, as a user tap would, and starts the load.
		tabRow.getChildAt(getSelectedIndex(this)).performClick();
	}

	/** Shows tabs with selectedIndex marked, while the selected package loads. */
	public final void updateList(List tabs, int selectedIndex) {
		this.tabs = tabs;
		// The whole row is rebuilt on each call, so every label gets a listener bound to the
		// current tabs list.
		tabRow.removeAllViews();
		for (int i = 0; i < tabs.size(); i++) {
			ActionItem tab = (ActionItem) tabs.get(i);
			TextView label = new TextView(activity);
			label.setText(tab.title);
			label.setPadding(24, 16, 24, 16);
			// Only the label at selectedIndex gets the blue background; -1 leaves every label
			// white.
			label.setBackgroundResource(i == selectedIndex ? R.drawable.bg_base_blue_btn_big_normal : R.drawable.bg_base_white_btn);
			label.setOnClickListener(new LogisticItemClickListener(this, tabs, tab));
			tabRow.addView(label);
		}
		// Shown at the end of every rebuild; dismissing it is left to the code that handles the
		// loaded package.
		progressDialog.show();
	}

	/** Shows message in an alert that the view's dismiss listener closes. */
	public static void showMessage(WeShopLogisticView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon_info).setTitle(R.string.str_err_warning).setMessage(message).setPositiveButton(R.string.str_common_concerned, new DismissDialogClickListener(view)).show();
	}

	/** The position of the selected tab, or -1. */
	public static int getSelectedIndex(WeShopLogisticView view) {
		// Stops at the first selected tab, so if several are marked the earliest one wins.
		for (int i = 0; view.tabs != null && i < view.tabs.size(); i++)
			if (((ActionItem) view.tabs.get(i)).selected)
				return i;
		return -1;
	}

	public static BaseActivity getActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static LogisticAdapter getAdapter(WeShopLogisticView view) {
		return view.adapter;
	}

	public static Handler getHandler(WeShopLogisticView view) {
		return view.handler;
	}

	public static Dialog getProgressDialog(WeShopLogisticView view) {
		return view.progressDialog;
	}

	public static DateFormat getDateFormat(WeShopLogisticView view) {
		return view.dateFormat;
	}

	public static int getYear(WeShopLogisticView view) {
		return view.year;
	}

	public static void setYear(WeShopLogisticView view, int year) {
		view.year = year;
	}

	public static int getMonth(WeShopLogisticView view) {
		return view.month;
	}

	public static void setMonth(WeShopLogisticView view, int month) {
		view.month = month;
	}

	public static int getDay(WeShopLogisticView view) {
		return view.day;
	}

	public static void setDay(WeShopLogisticView view, int day) {
		view.day = day;
	}

	public static TextView getTotalText(WeShopLogisticView view) {
		return view.totalText;
	}
}
