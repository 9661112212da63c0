/*
 * Shows a person's card: a header, three count panels with labels, two buttons, a list and a more
 * button, all inflated from one layout. init stores the page, builds the loading dialog and
 * loader, installs a reload listener and an action handler on the activity, runs that handler
 * once, then shows the page's data. reload starts the loader on a new thread with the dialog up.
 * showDetail posts the data to the handler, so binding happens on the handler's thread.
 * handleResult clears the loading flag and offers the failed reply's actions. The static getters
 * expose state and child views to code outside the class.
 */
package cn.zhui.client2720512.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;

import unnamed.ActionItem;
import unnamed.ApiResponse;
import unnamed.LoadingDialog;
import unnamed.PageResult;
import unnamed.PersonDetailBackListener;
import unnamed.PersonDetailBinder;
import unnamed.PersonDetailClickListener;
import unnamed.PersonDetailData;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailRefreshListener;

/**
 * A person card: the person with three counts, two buttons, and the person's entries. It shows
 * the page it is given and loads it again when the host asks.
 */
public final class PersonDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private PageResult detail;
	private boolean loading;
	/**
	 * Created when the view is constructed, so it posts to the thread that built the view.
	 */
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private Runnable loader;
	private View root;

	public PersonDetailPageView(Context context) {
		super(context);
		// The layout is inflated without attaching it, then added with match-parent size so that
		// it fills this view.
		root = LayoutInflater.from(context).inflate(R.layout.person_detail_page, this, false);
		addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void init(BaseActivity activity, ActionItem item, PageResult page) {
		this.activity = activity;
		actionItem = item;
		detail = page;
		progressDialog = LoadingDialog.create(activity);
		loader = new PersonDetailLoader(this);
		// The host's reload reaches reload through this listener.
		activity.reloadListener = new PersonDetailRefreshListener(this);
		activity.actionHandler = new PersonDetailBackListener(this);
		// The action handler runs once at once, after it is put on the activity and before the
		// first data is shown.
		activity.actionHandler.handle();
		// The first data is bound through showDetail too, so even the initial show is posted and
		// not done inline.
		showDetail(this, activity, page.content.data);
	}

	/** Shows a failed load: a menu of the reply's actions, and a retry unless the reply forbids it. */
	public void handleResult(BaseActivity activity, ApiResponse status) {
		// The flag is cleared first, so a new load can start while the failure menu is up.
		loading = false;
		progressDialog.dismiss();
		CharSequence[] items = status.menuItems(activity);
		// The click listener gets the reply and the item labels, so it can match the chosen row to
		// the reply's action.
		new AlertDialog.Builder(activity).setTitle(status.message).setItems(items, new PersonDetailClickListener(this, status, activity, items)).show();
	}

	/** Loads the page again, with the progress dialog up. */
	public static void reload(PersonDetailPageView view, BaseActivity activity) {
		view.progressDialog.show();
		// The dialog goes up before the thread starts; handleResult is one place that dismisses
		// it.
		new Thread(view.loader).start();
	}

	/** Shows data on the UI thread; called from the loader's thread. */
	public static void showDetail(PersonDetailPageView view, BaseActivity activity, PersonDetailData data) {
		// The binder gets the view and the activity, so it can fill the child views returned by
		// the getters below.
		view.handler.post(new PersonDetailBinder(view, data, activity));
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(PersonDetailPageView view) {
		return view.actionItem;
	}

	public static PageResult getDetail(PersonDetailPageView view) {
		return view.detail;
	}

	public static void setDetail(PersonDetailPageView view, PageResult detail) {
		view.detail = detail;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(PersonDetailPageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoader(PersonDetailPageView view) {
		return view.loader;
	}

	public static Runnable getLoadContent(PersonDetailPageView view) {
		// Returns the same loader as getLoader.
		return view.loader;
	}

	public static int getScreenWidth(PersonDetailPageView view) {
		// The full display width in pixels; no margin is taken off.
		return view.getResources().getDisplayMetrics().widthPixels;
	}

	public static View getHeaderLayout(PersonDetailPageView view) {
		// The child views are looked up by id on each call, not cached; each lookup searches the
		// inflated root.
		return view.root.findViewById(R.id.person_header);
	}

	public static ImageView getAvatarView(PersonDetailPageView view) {
		return (ImageView) view.root.findViewById(R.id.person_avatar);
	}

	public static TextView getNameView(PersonDetailPageView view) {
		return (TextView) view.root.findViewById(R.id.person_name);
	}

	public static View getBadgeView(PersonDetailPageView view) {
		return view.root.findViewById(R.id.person_badge);
	}

	public static TextView getDescriptionView(PersonDetailPageView view) {
		return (TextView) view.root.findViewById(R.id.person_description);
	}

	public static TextView getSignatureView(PersonDetailPageView view) {
		return (TextView) view.root.findViewById(R.id.person_signature);
	}

	public static View getLeftStatPanel(PersonDetailPageView view) {
		return view.root.findViewById(R.id.person_left_stat);
	}

	public static View getMiddleStatPanel(PersonDetailPageView view) {
		return view.root.findViewById(R.id.person_middle_stat);
	}

	public static View getRightStatPanel(PersonDetailPageView view) {
		return view.root.findViewById(R.id.person_right_stat);
	}

	public static TextView getLeftStatCount(PersonDetailPageView view) {
		return (TextView) view.root.findViewById(R.id.person_left_count);
	}

	public static TextView getMiddleStatCount(PersonDetailPageView view) {
		return (TextView) view.root.findViewById(R.id.person_middle_count);
	}

	public static TextView getRightStatCount(PersonDetailPageView view) {
		return (TextView) view.root.findViewById(R.id.person_right_count);
	}

	public static TextView getLeftStatLabel(PersonDetailPageView view) {
		return (TextView) view.root.findViewById(R.id.person_left_label);
	}

	public static TextView getMiddleStatLabel(PersonDetailPageView view) {
		return (TextView) view.root.findViewById(R.id.person_middle_label);
	}

	public static TextView getRightStatLabel(PersonDetailPageView view) {
		return (TextView) view.root.findViewById(R.id.person_right_label);
	}

	public static Button getPrimaryButton(PersonDetailPageView view) {
		return (Button) view.root.findViewById(R.id.person_primary_button);
	}

	public static Button getSecondaryButton(PersonDetailPageView view) {
		return (Button) view.root.findViewById(R.id.person_secondary_button);
	}

	public static ListView getListView(PersonDetailPageView view) {
		return (ListView) view.root.findViewById(R.id.person_list);
	}

	public static View getMoreButton(PersonDetailPageView view) {
		return view.root.findViewById(R.id.person_more);
	}
}
