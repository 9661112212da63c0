/*
 * Shows one conversation: a ListView of messages above a send box. A background thread fetches
 * history one page at a time, using the session's query string. Results are posted back to the
 * handler and prepended to messages, so the list stays oldest first. page, pageCount and the
 * loading flag track progress, and the scroll listener can read them and rerun loadTask through
 * the accessors to fetch older pages. Sending goes through MessageSender, which can reach the
 * list, adapter and last send time the same way.
 */
package cn.zhui.client2720512.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.MySendMessage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.ActionItem;
import unnamed.AddressRepository;
import unnamed.DismissDialogListener;
import unnamed.MessageSender;
import unnamed.MessageAdapter;
import unnamed.MessageHistoryScrollListener;
import unnamed.MessageListResult;

/**
 * A conversation with the person that the action's param names (&toUid=): its messages, the newest
 * page first and older pages as the list is scrolled to its top, and the box that sends a message.
 */
public final class WeShopMessageHistroyListView extends LinearLayout {
	/** Messages of one page of history. */
	public static final int PAGE_SIZE = 20;

	/** The conversation: the parameters that name it on the server. */
	public static final class Session {
		/**
		 * Set once in the constructor from the action's parameter, with any leading "&" removed:
		 * "&toUid=5" becomes "toUid=5".
		 */
		public String queryString;
	}

	/**
	 * Stays null until the first successful page arrives; showPage creates the adapter then, and
	 * later calls only refresh it.
	 */
	public MessageAdapter adapter;
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	private final Session session = new Session();
	private final MySendMessage sendDialog;
	/**
	 * Locale.US keeps the digits and pattern fixed whatever the device language.
	 */
	private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
	/**
	 * Held oldest first: each older page is inserted at index 0 and the same list object is kept,
	 * because the adapter wraps it.
	 */
	private final ArrayList messages = new ArrayList();
	private final ListView listView;
	/**
	 * One Runnable is reused for every page load, so each new Thread runs the same loadPage.
	 */
	private final Runnable loadTask = this::loadPage;
	private String lastSendTime;
	/**
	 * The last page index loaded, 0 before any load, so the first request asks for page 1.
	 */
	private int page;
	private int pageCount;
	/**
	 * True from just before a request starts until its result or failure is handled on the UI
	 * thread.
	 */
	private boolean loading;

	public WeShopMessageHistroyListView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		activity.updateTitle(item.title, null);
		// The query string is derived here, before the first load needs it.
		session.queryString = item.actionParam.startsWith("&") ? item.actionParam.substring(1) : item.actionParam;
		listView = new ListView(activity);
		listView.setOnScrollListener(new MessageHistoryScrollListener(this));
		// A height of 0 with weight 1 makes the list take all the space the send box leaves.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1F));
		sendDialog = new MySendMessage(activity);
		sendDialog.setListener(() -> new MessageSender(this).send());
		addView(sendDialog);
		// The flag is set before the thread starts, so isLoading is already true while the first
		// request runs.
		setLoading(this);
		new Thread(loadTask).start();
	}

	/** Loads the page before the ones shown, off the UI thread. */
	private void loadPage() {
		try {
			// Blocking network call, run on a background thread; it asks for the page after the
			// last one loaded.
			MessageListResult result = AddressRepository.getMessages(activity, session.queryString, page + 1, PAGE_SIZE);
			// The result is handed to the UI thread, because showPage touches views.
			handler.post(() -> showPage(result));
		} catch (Exception e) {
			handler.post(() -> {
				// On an exception the flag is cleared and page is left as it was, so the next
				// attempt requests the same page.
				loading = false;
				showMessage(this, activity, activity.getString(R.string.errortips6));
			});
		}
	}

	/** Puts the older messages of result above those shown; the first page scrolls to the newest. */
	private void showPage(MessageListResult result) {
		// The flag is cleared even when the server reports failure; page and pageCount then stay
		// as they were.
		loading = false;
		if (!result.status.success) {
			showMessage(this, activity, result.status.message);
			return;
		}
		page = result.pageIndex;
		pageCount = result.pageCount;
		messages.addAll(0, result.items);
		if (adapter == null) {
			adapter = new MessageAdapter(this, activity, messages);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		// On page 1 this scrolls to the newest message at the bottom: 20 messages select index 19.
		// On later pages it selects the first row after the inserted ones: 20 new rows select
		// index 20, so the row that was at the top stays in view.
		listView.setSelection(page == 1 ? messages.size() - 1 : result.items.size());
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopMessageHistroyListView view) {
		return view.handler;
	}

	public static Session getSession(WeShopMessageHistroyListView view) {
		return view.session;
	}

	public static MySendMessage getSendDialog(WeShopMessageHistroyListView view) {
		return view.sendDialog;
	}

	public static DateFormat getDateFormat(WeShopMessageHistroyListView view) {
		return view.dateFormat;
	}

	public static String getLastSendTime(WeShopMessageHistroyListView view) {
		return view.lastSendTime;
	}

	public static void setLastSendTime(WeShopMessageHistroyListView view, String time) {
		view.lastSendTime = time;
	}

	public static ArrayList getMessages(WeShopMessageHistroyListView view) {
		return view.messages;
	}

	public static ListView getListView(WeShopMessageHistroyListView view) {
		return view.listView;
	}

	public static void showMessage(WeShopMessageHistroyListView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, new DismissDialogListener(activity)).show();
	}

	public static int getPage(WeShopMessageHistroyListView view) {
		return view.page;
	}

	public static int getPageCount(WeShopMessageHistroyListView view) {
		return view.pageCount;
	}

	public static boolean isLoading(WeShopMessageHistroyListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageHistroyListView view) {
		// Only sets the flag to true; loadPage and showPage are what clear it.
		view.loading = true;
	}

	public static Runnable getLoadTask(WeShopMessageHistroyListView view) {
		return view.loadTask;
	}
}
