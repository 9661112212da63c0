/*
 * Builds the native goods page in code from one ItemDetail and keeps the view state that separate
 * listener and task classes reach through the static accessors. setData must run first, because it
 * sets every field that those accessors and the listeners read. Data flows one way, from detail
 * into views: the picture, title, price, count and total, likes and likers, shop buttons, up to
 * three links, and comments with a reply box. A tap on a comment fills replyUid, replyCommentId
 * and replyPrefix, which the comment post listener can then read. The like listener and its task
 * can read and replace the icon, grid and adapter through the accessors.
 */
package cn.zhui.client2720512.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.MyRange;
import cn.zhui.client2720512.component.MyGridView;
import cn.zhui.client2720512.component.MyListView;
import cn.zhui.client2720512.component.RoundImageView;

import unnamed.ActionItem;
import unnamed.AddressRepository;
import unnamed.CancelTasksCallback;
import unnamed.Comment;
import unnamed.DismissDialogListener;
import unnamed.DynamicData;
import unnamed.GoodsShareClickListener;
import unnamed.ImageCache;
import unnamed.ItemDetail;
import unnamed.LikeClickListener;
import unnamed.LikeTask;
import unnamed.LikerAdapter;
import unnamed.LinkItem;
import unnamed.CommentPostClickListener;
import unnamed.LoadingDialog;
import unnamed.OpenContactLinkListener;
import unnamed.OpenFirstLinkListener;
import unnamed.OpenFriendHomeListener;
import unnamed.OpenLinkClickListener;
import unnamed.OpenLinkIfOnlineListener;
import unnamed.OpenPicturesClickListener;
import unnamed.OpenSecondLinkListener;
import unnamed.OpenShopHomeListener;
import unnamed.OpenSupportLinkListener;
import unnamed.OpenThirdLinkListener;
import unnamed.OpenUserHomeListener;
import unnamed.PriceUpdateListener;

/**
 * The native goods page: pictures, title, price with a count and its total, likes and likers, the
 * shop and its links, the newest comments with a box to comment or reply.
 */
public final class WeShopDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ItemDetail detail;
	private Handler uiHandler;
	private Dialog progressDialog;
	private RoundImageView picture;
	private MyRange countPicker;
	private TextView totalPrice;
	private ImageView likeIcon;
	private TextView likeCountText;
	private View likerPanel;
	private GridView likerGrid;
	private LikerAdapter likerAdapter;
	private View moreLikers;
	private ListView commentList;
	private DynamicData commentAdapter;
	private TextView description;
	private EditText commentInput;
	private String replyPrefix;
	/**
	 * The author's uid from the last comment tapped; it stays 0 until replyTo or setReplyUid runs.
	 */
	private long replyUid;
	private long replyCommentId;
	/**
	 * Holds a running like or submit task so that other classes can check or replace it through
	 * the get and set accessors; it is null until set.
	 */
	private LikeTask submitTask;

	public WeShopDetailPageView(Context context) {
		super(context);
	}

	/**
	 * Views are created in a fixed order. likeCountText must exist before onLikeChanged runs, and
	 * commentList and description must exist before the closing setTab call, so new steps should
	 * go before that call.
	 */
	public final void setData(BaseActivity activity, ActionItem actionItem, ItemDetail detail) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.detail = detail;
		uiHandler = new Handler();
		progressDialog = LoadingDialog.create(activity);
		activity.updateTitle(detail.goods.title, null);
		// Registers a callback built on this view with the activity, so the activity can use it
		// when it stops.
		activity.stopListener = new CancelTasksCallback(this);
		LinearLayout page = new LinearLayout(activity);
		page.setOrientation(VERTICAL);
		// setPadding takes raw pixels, so this padding and the padding in text() do not scale with
		// density, unlike sizes that go through dp().
		page.setPadding(16, 16, 16, 16);
		ScrollView scroll = new ScrollView(activity);
		scroll.addView(page);
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		picture = new RoundImageView(activity);
		picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
		picture.setOnClickListener(new OpenPicturesClickListener(this));
		// The picture spans the screen width and is half as tall, using integer division: a width
		// of 1080 gives 540, and 1081 also gives 540.
		int width = getResources().getDisplayMetrics().widthPixels, height = width / 2;
		page.addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, height));
		// Only the first image URL is loaded, and the request is built for the on-screen size.
		// With no images the view keeps no bitmap, but a tap still opens the pictures.
		if (detail.goods.imageUrls.size() > 0)
			activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(activity, (String) detail.goods.imageUrls.get(0), width, height), picture, activity.defaultImage, width, height, null, 0);
		text(page, detail.goods.title, null);
		// The unit price always shows two decimals after the currency text, so a value of 12.5
		// shows as "12.50". String.format uses the device locale, which can change the decimal
		// mark.
		text(page, detail.goods.price.currency + String.format("%.2f", detail.goods.price.value), null);
		countPicker = new MyRange(activity, detail.goods.stock);
		// The count starts at 1 through the picker's own edit text.
		MyRange.getEditText(countPicker).setText("1");
		countPicker.setListener(new PriceUpdateListener(this));
		page.addView(countPicker);
		totalPrice = text(page, "", null);
		// A second listener instance is called directly so that the total is filled for the
		// starting count of 1. Without this call, totalPrice would stay empty until the user
		// changes the count.
		new PriceUpdateListener(this).onCountChanged(1);
		if (detail.goods.linkAction != null)
			button(page, detail.goods.linkAction.title, new OpenLinkIfOnlineListener(this));
		button(page, activity.getString(R.string.ws_share), new GoodsShareClickListener(this));

		LinearLayout likeRow = new LinearLayout(activity);
		likeIcon = new ImageView(activity);
		// The icon's first state comes from detail.goods.liked; after that, the like listener
		// updates it through getLikeIcon.
		likeIcon.setImageResource(detail.goods.liked ? R.drawable.ws_liked : R.drawable.ws_like);
		likeIcon.setOnClickListener(new LikeClickListener(this));
		likeRow.addView(likeIcon, new LayoutParams(dp(32), dp(32)));
		likeCountText = text(likeRow, "", null);
		page.addView(likeRow);
		LinearLayout likers = new LinearLayout(activity);
		likers.setOrientation(VERTICAL);
		likerPanel = likers;
		likerGrid = new MyGridView(activity, null);
		// Six columns fit one row of avatars, so the "more" line below appears only when likeCount
		// is above 6. For example, 7 likes show it and 6 hide it.
		likerGrid.setNumColumns(6);
		likers.addView(likerGrid);
		moreLikers = text(likers, activity.getString(R.string.ws_more_likers), null);
		page.addView(likers);
		// Called here, before the liker adapter exists, because it needs only likeCountText and
		// detail.
		onLikeChanged(this);
		likerAdapter = new LikerAdapter(this, detail.goods.likers);
		likerGrid.setAdapter(likerAdapter);
		moreLikers.setVisibility(detail.goods.likeCount > 6 ? VISIBLE : GONE);
		// With no likers the whole panel is removed from the layout. The grid is also set
		// invisible, so it stays hidden if something later shows the panel again.
		if (detail.goods.likers.size() == 0) {
			likerGrid.setVisibility(INVISIBLE);
			likerPanel.setVisibility(GONE);
		}

		text(page, detail.shop.name, new OpenShopHomeListener(this));
		LinearLayout shopRow = new LinearLayout(activity);
		button(shopRow, activity.getString(R.string.ws_seller), new OpenUserHomeListener(this));
		button(shopRow, activity.getString(R.string.ws_friend), new OpenFriendHomeListener(this));
		button(shopRow, activity.getString(R.string.ws_contact), new OpenContactLinkListener(this));
		button(shopRow, activity.getString(R.string.ws_support), new OpenSupportLinkListener(this));
		page.addView(shopRow);
		// Each link position has its own listener class. Only the first three links get buttons:
		// two links give two buttons, and a fourth link is dropped.
		View.OnClickListener[] linkListeners = { new OpenFirstLinkListener(this), new OpenSecondLinkListener(this), new OpenThirdLinkListener(this) };
		for (int i = 0; i < detail.links.size() && i < 3; i++)
			button(page, ((LinkItem) detail.links.get(i)).title, linkListeners[i]);

		LinearLayout tabs = new LinearLayout(activity);
		// The numbers passed here are the tab indexes that setTab reads: 0 for comments and 1 for
		// the description.
		button(tabs, activity.getString(R.string.ws_comments), new TabClickListener(this, 0));
		button(tabs, activity.getString(R.string.ws_description), new TabClickListener(this, 1));
		page.addView(tabs);
		description = text(page, detail.goods.description, null);
		commentList = new MyListView(activity, null);
		// The comment adapter wraps detail.comments.list itself, and ReplyClickListener indexes
		// that same list by row position.
		commentAdapter = new DynamicData(this, detail.comments.list);
		commentList.setAdapter(commentAdapter);
		commentList.setOnItemClickListener(new ReplyClickListener(this));
		page.addView(commentList);
		if (detail.comments.moreAction != null)
			text(page, detail.comments.moreAction.title, new OpenLinkClickListener(this));
		commentInput = new EditText(activity);
		commentInput.setHint(R.string.ws_comment_hint);
		page.addView(commentInput);
		button(page, activity.getString(R.string.ws_send), new CommentPostClickListener(this));
		// The page opens on the comments tab. This must run last, because it needs commentList and
		// description to exist.
		setTab(0);
	}

	/**
	 * Converts density-independent units to pixels for this activity's screen; this is used for
	 * the 32 by 32 like icon.
	 */
	private int dp(float dp) {
		return unnamed.DensityUtil.dipToPx(activity, dp);
	}

	/**
	 * Adds a padded TextView to parent and returns it so the caller can keep a reference. A click
	 * listener is attached only when it is non-null, so plain labels stay unclickable.
	 */
	private TextView text(LinearLayout parent, String text, View.OnClickListener listener) {
		TextView view = new TextView(activity);
		view.setText(text);
		view.setPadding(0, 8, 16, 8);
		if (listener != null)
			view.setOnClickListener(listener);
		parent.addView(view);
		return view;
	}

	/**
	 * Unlike text(), this returns nothing and always sets the listener, so callers cannot reach
	 * the button later.
	 */
	private void button(LinearLayout parent, String label, View.OnClickListener listener) {
		Button button = new Button(activity);
		button.setText(label);
		button.setOnClickListener(listener);
		parent.addView(button);
	}

	/** Shows the comments (0) or the description (1). */
	public final void setTab(int tab) {
		// The comment list stays hidden on tab 0 when there are no comments. Any tab value other
		// than 0 or 1 hides both the list and the description.
		commentList.setVisibility(tab == 0 && detail.comments.list.size() > 0 ? VISIBLE : GONE);
		description.setVisibility(tab == 1 ? VISIBLE : GONE);
	}

	/** Starts a reply to comment: its author's name leads the input. */
	final void replyTo(Comment comment) {
		// The author's uid and the comment's id are stored for the comment post listener. For an
		// author named "ab" the input becomes "@ab " with the cursor at 4, right after the prefix.
		replyUid = comment.uid;
		replyCommentId = comment.id;
		replyPrefix = "@" + comment.name + " ";
		commentInput.setText(replyPrefix);
		commentInput.setSelection(replyPrefix.length());
	}

	/** Shows the like count and whether the goods is liked. */
	public static void onLikeChanged(WeShopDetailPageView view) {
		// Fills the like count into the activity's formatted like-count string.
		view.likeCountText.setText(view.activity.getString(R.string.ws_like_count, view.detail.goods.likeCount));
	}

	public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
		// An alert with the warning title and one dismiss button; the button's listener is built
		// from the activity.
		new AlertDialog.Builder(activity).setTitle(R.string.str_err_warning).setMessage(message).setPositiveButton(R.string.str_common_concerned, new DismissDialogListener(activity)).show();
	}

	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopDetailPageView view) {
		return view.actionItem;
	}

	public static ItemDetail getDetail(WeShopDetailPageView view) {
		return view.detail;
	}

	public static long getGoodsId(WeShopDetailPageView view) {
		return view.detail.goods.id;
	}

	public static Dialog getProgressDialog(WeShopDetailPageView view) {
		return view.progressDialog;
	}

	public static Handler getUiHandler(WeShopDetailPageView view) {
		return view.uiHandler;
	}

	public static EditText getCommentInput(WeShopDetailPageView view) {
		return view.commentInput;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
		// The input method service is looked up from the activity on each call, for example to
		// hide the keyboard after sending.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static ListView getCommentListView(WeShopDetailPageView view) {
		return view.commentList;
	}

	public static DynamicData getCommentAdapter(WeShopDetailPageView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView view, DynamicData adapter) {
		// Only the field changes; commentList keeps whichever adapter was last set on it.
		view.commentAdapter = adapter;
	}

	public static String getReplyPrefix(WeShopDetailPageView view) {
		return view.replyPrefix;
	}

	public static long getReplyUid(WeShopDetailPageView view) {
		return view.replyUid;
	}

	public static void setReplyUid(WeShopDetailPageView view, long uid) {
		view.replyUid = uid;
	}

	public static long getReplyCommentId(WeShopDetailPageView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopDetailPageView view, long id) {
		view.replyCommentId = id;
	}

	public static ImageView getLikeIcon(WeShopDetailPageView view) {
		return view.likeIcon;
	}

	public static View getLikerPanel(WeShopDetailPageView view) {
		return view.likerPanel;
	}

	public static GridView getLikerGrid(WeShopDetailPageView view) {
		return view.likerGrid;
	}

	public static LikerAdapter getLikerAdapter(WeShopDetailPageView view) {
		return view.likerAdapter;
	}

	public static void setLikerAdapter(WeShopDetailPageView view, LikerAdapter adapter) {
		// Replaces only the stored reference; likerGrid keeps its current adapter unless the
		// caller sets it again.
		view.likerAdapter = adapter;
	}

	public static View getMoreLikersView(WeShopDetailPageView view) {
		return view.moreLikers;
	}

	public static MyRange getCountPicker(WeShopDetailPageView view) {
		return view.countPicker;
	}

	public static double getUnitPrice(WeShopDetailPageView view) {
		// The raw unit price, the same value shown with two decimals on the page; the count
		// listener can use it to work out the total.
		return view.detail.goods.price.value;
	}

	public static TextView getTotalPriceView(WeShopDetailPageView view) {
		return view.totalPrice;
	}

	/** The load of the goods picture, while it runs. */
	public static AsyncTask getLoadTask(WeShopDetailPageView view) {
		// Reads the picture's current load from the image cache.
		return ImageCache.getLoadTask(view.picture);
	}

	public static LikeTask getSubmitTask(WeShopDetailPageView view) {
		return view.submitTask;
	}

	public static void setSubmitTask(WeShopDetailPageView view, LikeTask task) {
		view.submitTask = task;
	}

	/** A tab button: shows its tab. */
	private static final class TabClickListener implements View.OnClickListener {
		private final WeShopDetailPageView view;
		private final int tab;

		TabClickListener(WeShopDetailPageView view, int tab) {
			this.view = view;
			this.tab = tab;
		}

		@Override
		public void onClick(View v) {
			// Switches the visible section to the index this button was built with.
			view.setTab(tab);
		}
	}

	/** A tap on a comment starts a reply to it. */
	private static final class ReplyClickListener implements AdapterView.OnItemClickListener {
		private final WeShopDetailPageView view;

		ReplyClickListener(WeShopDetailPageView view) {
			this.view = view;
		}

		@Override
		public void onItemClick(AdapterView parent, View row, int position, long id) {
			// The row position is used directly as an index into detail.comments.list, so the
			// adapter's rows must follow that list one for one and in order.
			view.replyTo((Comment) view.detail.comments.list.get(position));
		}
	}
}
