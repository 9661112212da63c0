/*
 * Shows a paged comment list with pull-to-refresh and load-more, plus an input box and a send
 * button for every action type except 222. init builds the list and adapter over the shared
 * comments array, adds the input if needed, records the paging from the first result and posts the
 * first update. onRefresh and onLoadMore start the refresher or loader threads. These hand results
 * back through the static setters, then onCommentsLoaded posts CommentListUpdater to the handler,
 * and setLoading(false) stops the list's loading indicator. Sending a comment runs
 * CommentSubmitter on its own thread.
 */
package cn.zhui.client2720512.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.XListView;

import unnamed.ActionItem;
import unnamed.AdapterHost;
import unnamed.Comment;
import unnamed.CommentDialogDismissListener;
import unnamed.CommentListAdapter;
import unnamed.CommentListRefresher;
import unnamed.CommentListResult;
import unnamed.CommentListUpdater;
import unnamed.CommentLoader;
import unnamed.CommentSubmitter;

/**
 * The comments of goods, or of a shop (action type 222, with their ratings), 20 a page, the next
 * page loaded at the list's end; goods comments take new comments and replies from the input below.
 */
public class WeShopCommentListView extends LinearLayout implements AdapterHost, XListView.Listener {
	private BaseActivity activity;
	private ActionItem actionItem;
	private CommentListResult result;
	private int page;
	private int pageCount;
	private boolean refreshing;
	/**
	 * The adapter is given this same list, so changes to it are what the list shows.
	 */
	private final ArrayList comments = new ArrayList();
	private CommentListAdapter adapter;
	private XListView list;
	private final Handler handler = new Handler();
	private EditText input;
	private Comment replyTo;

	public WeShopCommentListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public final void init(BaseActivity activity, ActionItem actionItem, CommentListResult result) {
		this.activity = activity;
		this.actionItem = actionItem;
		activity.updateTitle(actionItem.title, null);
		list = new XListView(activity);
		adapter = new CommentListAdapter(this, activity, this, comments);
		list.setAdapter(adapter);
		list.setListener(this);
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1F));
		// For type 222, input stays null, and so does the value getCommentInput returns.
		if (actionItem.type != 222) {
			LinearLayout box = new LinearLayout(activity);
			input = new EditText(activity);
			input.setHint(R.string.comment_hint);
			box.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F));
			Button send = new Button(activity);
			send.setText(R.string.comment_send);
			send.setOnClickListener(new OnClickListener() {
				public void onClick(View view) {
					// Submitting runs on a new thread; it gets the view, so it can read the input
					// and the reply target.
					new Thread(new CommentSubmitter(WeShopCommentListView.this)).start();
				}
			});
			box.addView(send);
			addView(box);
		}
		this.result = result;
		page = result.paging.page;
		pageCount = result.paging.pageCount;
		// For example, page 3 of 3 marks the last page, and page 1 of 3 does not.
		list.isLastPage = page >= pageCount;
		onCommentsLoaded(this);
	}

	/** Shop comments load their first page again. */
	@Override
	public void onRefresh() {
		// Only shop comments refresh; for other types the pull just stops the list's loading
		// indicator at once.
		refreshing = actionItem.type == 222;
		if (refreshing)
			new Thread(new CommentListRefresher(this)).start();
		else
			list.stopLoading();
	}

	/** Asks for the page after the last one loaded; a page that failed is asked for again. */
	@Override
	public void onLoadMore() {
		// After page 2 succeeds, the next request is page 3; if the last result failed, page keeps
		// its value and is asked for again.
		if (result.status.success)
			page = result.paging.page + 1;
		new Thread(new CommentLoader(this)).start();
	}

	/** Starts a reply to comment in the input. */
	public static void setReplyTo(WeShopCommentListView view, Comment comment) {
		view.replyTo = comment;
		// The input is prefilled with "@" and the commenter's name and a space, with the cursor
		// put at the end.
		view.input.setText("@" + comment.name + " ");
		view.input.setSelection(view.input.length());
		view.input.requestFocus();
	}

	public static Comment getReplyTo(WeShopCommentListView view) {
		return view.replyTo;
	}

	/** Shows message in an alert that the view's dismiss listener closes. */
	public static void showMessage(WeShopCommentListView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon_info).setTitle(R.string.str_err_warning).setMessage(message).setPositiveButton(R.string.str_common_concerned, new CommentDialogDismissListener(view)).show();
	}

	/** Called on loading threads: shows the loaded page. */
	public static void onCommentsLoaded(WeShopCommentListView view) {
		// Posted to the handler made with the view, so the list is updated on that thread and not
		// on the loading thread.
		view.handler.post(new CommentListUpdater(view));
	}

	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopCommentListView view) {
		return view.actionItem;
	}

	public static CommentListResult getResult(WeShopCommentListView view) {
		return view.result;
	}

	public static void setResult(WeShopCommentListView view, CommentListResult result) {
		view.result = result;
	}

	public static int getPage(WeShopCommentListView view) {
		return view.page;
	}

	public static void setPage(WeShopCommentListView view, int page) {
		view.page = page;
	}

	public static int getPageCount(WeShopCommentListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopCommentListView view, int pageCount) {
		view.pageCount = pageCount;
	}

	/** A load starts, or has ended and the list may ask for the next page. */
	public static void setLoading(WeShopCommentListView view, boolean loading) {
		// Only the end of a load does anything: it clears refreshing and stops the list indicator
		// through a post to the list, so this can be called from a loading thread.
		if (!loading) {
			view.refreshing = false;
			view.list.post(() -> view.list.stopLoading());
		}
	}

	public static boolean isRefreshing(WeShopCommentListView view) {
		return view.refreshing;
	}

	public static ArrayList getComments(WeShopCommentListView view) {
		return view.comments;
	}

	public static CommentListAdapter getAdapter(WeShopCommentListView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopCommentListView view, CommentListAdapter adapter) {
		view.adapter = adapter;
	}

	public static AdapterHost getAdapterConfig(WeShopCommentListView view) {
		// The view is its own adapter host.
		return view;
	}

	public static XListView getListView(WeShopCommentListView view) {
		return view.list;
	}

	public static Handler getHandler(WeShopCommentListView view) {
		return view.handler;
	}

	public static EditText getCommentInput(WeShopCommentListView view) {
		return view.input;
	}

	public static InputMethodManager getInputManager(WeShopCommentListView view) {
		// Looked up from the activity on each call, so init must have run first.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
