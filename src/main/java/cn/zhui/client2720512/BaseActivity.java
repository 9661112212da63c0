/*
 * Frames every page: onCreate builds the header, back button, action button, tabs, progress bar
 * and content area from base_activity. It then reads the ActionItem and InnerItem extras, shows
 * tabs when asked, and calls showPage last. showPage picks one view from the extras and hands it
 * to setPage, which replaces the content and starts a progress task. Pages plug in through the
 * public listener fields. The lifecycle, key, touch, activity-result and finish overrides forward
 * to them only when they are non-null.
 */
package cn.zhui.client2720512;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import cn.zhui.client2720512.component.LayoutRelative;
import cn.zhui.client2720512.view.InnerWebView;
import cn.zhui.client2720512.component.RoundImageView;
import cn.zhui.client2720512.view.CommodityDetailPageView;
import cn.zhui.client2720512.view.CListFullView;
import cn.zhui.client2720512.view.CListMapView;
import cn.zhui.client2720512.view.CShakeView;
import cn.zhui.client2720512.view.CListGridImgTxtView;
import cn.zhui.client2720512.view.CListGridView;
import cn.zhui.client2720512.view.ContentShowView;
import cn.zhui.client2720512.view.ModulePageView;
import cn.zhui.client2720512.view.WeShopReceiverAddressAddView;
import cn.zhui.client2720512.view.WeShopReceiverAddressDetailView;
import cn.zhui.client2720512.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2720512.view.WeShopSelectCityView;
import cn.zhui.client2720512.view.WeShopFinishView;
import cn.zhui.client2720512.view.WeShopOrderCartView;
import cn.zhui.client2720512.view.WeShopOrderSubmitView;
import cn.zhui.client2720512.view.PersonDetailPageView;
import cn.zhui.client2720512.view.WeShopFriendDynamicView;
import cn.zhui.client2720512.view.WeiboDetailPageView;
import cn.zhui.client2720512.view.WeShopAlbumCoverView;
import cn.zhui.client2720512.view.WeShopDetailPageView;
import cn.zhui.client2720512.view.WeShopLoginView;
import cn.zhui.client2720512.view.WeShopPersonalCenterView;
import cn.zhui.client2720512.view.WeShopUserInfoView;
import cn.zhui.client2720512.view.WeShopMessageHistroyListView;
import cn.zhui.client2720512.view.WeShopMessageLastListView;
import cn.zhui.client2720512.view.WeShopCommentListView;
import cn.zhui.client2720512.view.WeShopLogisticView;
import cn.zhui.client2720512.view.WeShopMyOrderView;

import unnamed.ActionClickListener;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionListener;
import unnamed.ActivityProgressTask;
import unnamed.ActivityResultCallback;
import unnamed.ActivityTabClickListener;
import unnamed.ActivityTouchListener;
import unnamed.AddressListResult;
import unnamed.AddressRepository;
import unnamed.BaseActivityTouchListener;
import unnamed.CartResult;
import unnamed.ContentMenuHelper;
import unnamed.DetailLoadListener;
import unnamed.EmptyDialogListener;
import unnamed.FinishActivityClickListener;
import unnamed.FinishCallback;
import unnamed.HeaderLayout;
import unnamed.HomePage;
import unnamed.ImageCache;
import unnamed.InnerItem;
import unnamed.ItemDetail;
import unnamed.ListPageData;
import unnamed.CommentListResult;
import unnamed.LogisticResult;
import unnamed.ModulePage;
import unnamed.ReceiverInfo;
import unnamed.OrderResult;
import unnamed.PageResult;
import unnamed.ShakeStopListener;
import unnamed.ShareResult;
import unnamed.StatusChangeListener;
import unnamed.TouchListener;
import unnamed.UserInfoResult;
import unnamed.WeChatShareTask;

/**
 * The frame of every screen: header with back button, title and action button, the tabs of a
 * multi-action entry, a progress bar, and the content area where the page sits. It builds the
 * page from the extra that the loader task put (a module page, ...).
 */
public class BaseActivity extends Activity {
	/**
	 * Set by setActionButton; holds what the header's action button is meant to run.
	 */
	public ActionListener actionHandler;
	/**
	 * Read by applyResult; when it is non-null there, a refresh button that calls its execute is
	 * shown.
	 */
	public DetailLoadListener reloadListener;
	/**
	 * Starts as a BaseActivityTouchListener. dispatchTouchEvent passes it every event before
	 * normal dispatch, and null turns this off.
	 */
	public TouchListener touchListener;
	/**
	 * Gets each activity result after super has handled it.
	 */
	public ActivityResultCallback resultCallback;
	/** Told when the screen starts and when it stops. */
	public ActionListener startListener;
	/**
	 * Called from onStop after super.onStop.
	 */
	public ShakeStopListener stopListener;
	/** Told when the screen finishes. */
	public FinishCallback finishCallback;
	/** Told the key code of each key that the screen gets. */
	public StatusChangeListener statusChangeListener;
	public View galleryView;
	public ImageCache imageLoader;
	/**
	 * Placeholder used by the Pictures page while its images load.
	 */
	public int defaultImage = R.drawable.image_default;
	/**
	 * Comes from the ActionItem extra and is replaced by selectTab when a tab is opened. Most
	 * showPage branches test its type.
	 */
	public ActionItem actionItem;
	/**
	 * Comes from the InnerItem extra. Its tabs list feeds both showTabs and selectTab.
	 */
	public InnerItem innerItem;
	/** The content area; its swipe is locked while a page's own view takes the drag. */
	public LayoutRelative touchView;
	/**
	 * Created in onCreate on the thread that runs it; getHandler exposes it.
	 */
	public Handler handler;
	/** Builds the options menu of the page shown (a content page's reading options). */
	public ContentMenuHelper menuHelper;
	private HeaderLayout header;
	private TextView actionButton;
	private LinearLayout tabs;
	private ProgressBar progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below.
		setContentView(R.layout.base_activity);
		handler = new Handler();
		imageLoader = new ImageCache(this);
		header = new HeaderLayout(this, this);
		((FrameLayout) findViewById(R.id.base_header_box)).addView(header);
		findViewById(R.id.base_back).setOnClickListener(new FinishActivityClickListener(this));
		actionButton = (TextView) findViewById(R.id.base_action);
		actionButton.setOnClickListener(new ActionClickListener(this));
		tabs = (LinearLayout) findViewById(R.id.base_tabs);
		progress = (ProgressBar) findViewById(R.id.base_progress);
		galleryView = findViewById(R.id.base_gallery);
		touchView = (LayoutRelative) findViewById(R.id.base_content);
		touchView.setOnTouchListener(new ActivityTouchListener(this));
		touchListener = new BaseActivityTouchListener(this);
		// The two extras are read before showTabs and showPage, because both use actionItem and
		// innerItem.
		Intent intent = getIntent();
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		innerItem = (InnerItem) intent.getSerializableExtra("InnerItem");
		if (innerItem != null && innerItem.showTabs)
			showTabs();
		// Called last so that an override, as in AlbumActivity, finds touchView and the header
		// ready. Subclasses that call setPage after super.onCreate replace whatever this set.
		showPage(intent);
	}

	/** Builds the page that the intent's data extra holds. */
	protected void showPage(Intent intent) {
		// The branches are tested top to bottom and the first match wins. For example, an
		// HtmlPageInfo intent whose action type is 2 gets CommodityDetailPageView, never the
		// ContentShowView at the end. If nothing matches, the content area stays empty.
		if (intent.hasExtra("ModulePage")) {
			ModulePageView view = new ModulePageView(this);
			view.bind(this, actionItem, (ModulePage) intent.getSerializableExtra("ModulePage"));
			setPage(view);
		} else if (intent.hasExtra("cityListInfo")) {
			WeShopSelectCityView view = new WeShopSelectCityView(this);
			view.bind(this, intent);
			setPage(view);
		} else if (intent.hasExtra("IsModify")) {
			WeShopReceiverAddressAddView view = new WeShopReceiverAddressAddView(this);
			view.bind(this, intent);
			setPage(view);
		} else if (actionItem != null && actionItem.type == 210) {
			WeShopReceiverAddressMgtView view = new WeShopReceiverAddressMgtView(this);
			view.bind(this, (AddressListResult) intent.getSerializableExtra("ReceiverInfo"));
			setPage(view);
		} else if (actionItem != null && actionItem.type == 200004) {
			WeShopReceiverAddressDetailView view = new WeShopReceiverAddressDetailView(this);
			view.bind(this, (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo"));
			setPage(view);
		} else if (intent.hasExtra("ShopCartListInfo")) {
			WeShopOrderCartView view = new WeShopOrderCartView(this);
			view.setData(this, (CartResult) intent.getSerializableExtra("ShopCartListInfo"));
			setPage(view);
		} else if (intent.hasExtra("WsOrderInfo")) {
			WeShopOrderSubmitView view = new WeShopOrderSubmitView(this);
			view.setData(this, (OrderResult) intent.getSerializableExtra("WsOrderInfo"));
			setPage(view);
		} else if (actionItem != null && actionItem.type == 200003) {
			WeShopFinishView view = new WeShopFinishView(this);
			// With no extras, buyok defaults to false and toUID to 0.
			view.setData(this, intent.getBooleanExtra("buyok", false), intent.getLongExtra("toUID", 0));
			setPage(view);
		} else if (intent.hasExtra("WeShopItemInfo")) {
			WeShopDetailPageView view = new WeShopDetailPageView(this);
			view.setData(this, actionItem, (ItemDetail) intent.getSerializableExtra("WeShopItemInfo"));
			setPage(view);
		} else if (intent.hasExtra("HtmlPageInfo") && actionItem.type == 2) {
			CommodityDetailPageView view = new CommodityDetailPageView(this);
			view.init(this, actionItem, (PageResult) intent.getSerializableExtra("HtmlPageInfo"));
			setPage(view);
		} else if (intent.hasExtra("Pictures")) {
			LinearLayout pictures = new LinearLayout(this);
			pictures.setOrientation(LinearLayout.VERTICAL);
			// Each picture gets a square as wide as the screen. On a 1080 px screen every image
			// view is 1080×1080, and its URL asks for that size.
			int width = getResources().getDisplayMetrics().widthPixels;
			// The extra is treated as a List whose elements are cast to String.
			for (Object picture : (List) intent.getSerializableExtra("Pictures")) {
				RoundImageView image = new RoundImageView(this);
				pictures.addView(image, new LinearLayout.LayoutParams(width, width));
				imageLoader.loadImage(this, AddressRepository.buildImageUrl(this, (String) picture, width, width), image, defaultImage, width, width, null, 0);
			}
			ScrollView scroll = new ScrollView(this);
			scroll.addView(pictures);
			updateTitle(actionItem.title, null);
			setPage(scroll);
		} else if (actionItem != null && actionItem.type == ActionDispatcher.ALBUM_COVERS) {
			WeShopAlbumCoverView view = new WeShopAlbumCoverView(this);
			view.load(this, actionItem);
			setPage(view);
		} else if (intent.hasExtra("ApiFormShowList")) {
			ShareResult share = (ShareResult) intent.getSerializableExtra("ApiFormShowList");
			int shareType = intent.getIntExtra("ShareType", 0);
			// The WeChat task runs only for the two WeChat share types; the last argument is true
			// only for the timeline. The text page below is shown in every case.
			if (shareType == ShareActivity.WECHAT_CHAT || shareType == ShareActivity.WECHAT_TIMELINE)
				new WeChatShareTask(share.imageUrl, share.url, share.description, share.title, shareType == ShareActivity.WECHAT_TIMELINE).execute();
			TextView text = new TextView(this);
			// Three lines: the status message, the share title and its URL.
			text.setText(share.status.message + "\n" + share.title + "\n" + share.url);
			updateTitle(getString(R.string.share_done), null);
			setPage(text);
		} else if (actionItem != null && actionItem.type == ActionDispatcher.MESSAGES) {
			setPage(new WeShopMessageHistroyListView(this, actionItem));
		} else if (actionItem != null && actionItem.type == ActionDispatcher.MESSAGE_LIST) {
			setPage(new WeShopMessageLastListView(this));
		} else if (intent.hasExtra("HtmlPageInfo") && actionItem.type == ActionDispatcher.POST_PAGE) {
			WeiboDetailPageView view = new WeiboDetailPageView(this);
			view.init(this, actionItem, (PageResult) intent.getSerializableExtra("HtmlPageInfo"));
			setPage(view);
		} else if (intent.hasExtra("HtmlPageInfo") && actionItem.type == ActionDispatcher.PERSON_PAGE) {
			PersonDetailPageView view = new PersonDetailPageView(this);
			view.init(this, actionItem, (PageResult) intent.getSerializableExtra("HtmlPageInfo"));
			setPage(view);
		} else if (actionItem != null && actionItem.type == ActionDispatcher.FRIEND_FEED) {
			setPage(new WeShopFriendDynamicView(this));
		} else if (actionItem != null && actionItem.type == ActionDispatcher.MY_ORDERS) {
			setPage(new WeShopMyOrderView(this));
		} else if (intent.hasExtra("Comment")) {
			WeShopCommentListView view = new WeShopCommentListView(this);
			view.init(this, actionItem, (CommentListResult) intent.getSerializableExtra("Comment"));
			setPage(view);
		} else if (intent.hasExtra("LogisticInfo")) {
			WeShopLogisticView view = new WeShopLogisticView(this);
			view.setData(this, (LogisticResult) intent.getSerializableExtra("LogisticInfo"));
			setPage(view);
		} else if (intent.hasExtra("WebUrl")) {
			InnerWebView view = new InnerWebView(this);
			view.init(this, actionItem, intent.getStringExtra("WebUrl"));
			setPage(view);
		} else if (intent.hasExtra("PhoneLogin")) {
			setPage(new WeShopLoginView(this));
		} else if (intent.hasExtra("UserInfo")) {
			WeShopUserInfoView view = new WeShopUserInfoView(this);
			view.bindUserInfo(this, (UserInfoResult) intent.getSerializableExtra("UserInfo"), intent.getStringExtra("PlusParams"));
			setPage(view);
		} else if (intent.hasExtra("HomePage")) {
			WeShopPersonalCenterView view = new WeShopPersonalCenterView(this);
			view.bind(this, actionItem, (HomePage) intent.getSerializableExtra("HomePage"));
			setPage(view);
		} else if (intent.hasExtra("ListPage")) {
			CListGridImgTxtView view = new CListGridImgTxtView(this);
			view.init(this, actionItem);
			setPage(view);
		} else if (intent.hasExtra("GridPage")) {
			CListGridView view = new CListGridView(this);
			view.init(this, actionItem);
			setPage(view);
		} else if (intent.hasExtra("FullListPage")) {
			CListFullView view = new CListFullView(this);
			view.init(this, actionItem);
			setPage(view);
		} else if (intent.hasExtra("MapList")) {
			CListMapView view = new CListMapView(this);
			// Unlike the other branches, the map view is placed in the content area before bind is
			// called.
			setPage(view);
			view.bind(this, actionItem);
		} else if (intent.hasExtra("Shake")) {
			CShakeView view = new CShakeView(this);
			view.bind(this, actionItem);
			setPage(view);
		} else if (intent.hasExtra("HtmlPageInfo")) {
			ContentShowView view = new ContentShowView(this);
			view.init(this, actionItem, (PageResult) intent.getSerializableExtra("HtmlPageInfo"));
			setPage(view);
		}
	}

	/** Applies a page's result to the frame: its title, and a refresh button when it reloads. */
	public void applyResult(PageResult result) {
		// The title is always updated. The refresh button appears only if a reload listener was
		// set before this call; otherwise the button is left as it was.
		updateTitle(result.title, null);
		if (reloadListener != null)
			setActionButton(getString(R.string.refresh), new ActionListener() {
				@Override
				public void handle() {
					// reloadListener is read at tap time, so a later change to the field changes
					// what refresh does.
					reloadListener.execute();
				}
			});
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (startListener != null)
			startListener.handle();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (stopListener != null)
			stopListener.onStop();
	}

	/** Takes in a loaded list page: its title. */
	public void applyPageData(ListPageData data) {
		// An empty title keeps the current header text; a null title would throw here.
		if (data.title.length() > 0)
			updateTitle(data.title, null);
	}

	/** Shows what the content page tells about itself. */
	public void showContentInfo(PageResult page) {
		// A dialog with the page's title and info and one button, handled by EmptyDialogListener.
		new AlertDialog.Builder(this).setTitle(page.title).setMessage(page.info).setNegativeButton(R.string.str_common_concerned, new EmptyDialogListener(this)).show();
	}

	/** Puts view in the content area in place of the page there. */
	public void setPage(View view) {
		// Clearing first keeps exactly one page in the content area.
		touchView.removeAllViews();
		touchView.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		// Every setPage call starts a fresh ActivityProgressTask with these two values.
		new ActivityProgressTask(this).execute(Integer.valueOf(100), Integer.valueOf(25));
	}

	private void showTabs() {
		// Each label has width 0 and weight 1, so the tabs share the row equally. Each click
		// listener carries its tab's index.
		tabs.setVisibility(View.VISIBLE);
		for (int i = 0; i < innerItem.tabs.size(); i++) {
			ActionItem tab = (ActionItem) innerItem.tabs.get(i);
			TextView label = new TextView(this);
			label.setText(tab.title);
			label.setPadding(16, 16, 16, 16);
			label.setOnClickListener(new ActivityTabClickListener(this, i));
			tabs.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1F));
			// A tab is marked as current when its type, actionParam and moduleUrl equal those of
			// the opening action. Each tab's actionParam and moduleUrl must be non-null for the
			// equals calls.
			label.setSelected(actionItem != null && tab.type == actionItem.type && tab.actionParam.equals(actionItem.actionParam) && tab.moduleUrl.equals(actionItem.moduleUrl));
		}
	}

	/** Marks tab position as the current one and, when open is set, shows its page here. */
	public void selectTab(int position, boolean open) {
		// Selection goes by child index, so it relies on the labels being added in the same order
		// as innerItem.tabs, as showTabs does.
		for (int i = 0; i < tabs.getChildCount(); i++)
			tabs.getChildAt(i).setSelected(i == position);
		if (open) {
			// Replacing actionItem makes later checks and titles follow the opened tab.
			actionItem = (ActionItem) innerItem.tabs.get(position);
			touchView.removeAllViews();
			// The content is cleared, then the tab's item is handed to ActionDispatcher.launch
			// with touchView as the container and full-size layout params.
			ActionDispatcher.launch(this, actionItem, null, -1, touchView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		}
	}

	/** Shows what the header needs of the page that page holds. */
	public void applyDetail(PageResult page) {
		updateTitle(page.title, null);
	}

	public void updateTitle(String title, String subtitle) {
		// Only the title is shown; the subtitle is ignored.
		header.label.setText(title);
	}

	/** Shows the header's action button with label; a tap runs listener. */
	public void setActionButton(String label, ActionListener listener) {
		actionHandler = listener;
		actionButton.setText(label);
		// The button is made visible here, and nothing in this class hides it again.
		actionButton.setVisibility(View.VISIBLE);
	}

	/** Any touch on the screen closes the keyboard. */
	public void onScreenTouched() {
		View focus = getCurrentFocus();
		// With no focused view there is no window token, so there is nothing to hide.
		if (focus != null)
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
	}

	public void clearFocus() {
		View focus = getCurrentFocus();
		if (focus != null)
			focus.clearFocus();
	}

	@Override
	public void finish() {
		// The callback runs before super.finish.
		if (finishCallback != null)
			finishCallback.onFinish();
		super.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (statusChangeListener != null)
			statusChangeListener.onStatusChanged(keyCode);
		// The listener only observes the key; the result is still super's.
		return super.onKeyDown(keyCode, event);
	}

	/** The menu key opens the options list. */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Every key other than menu goes to the default handling. A menu key-up opens
		// OptionListActivity and is consumed.
		if (keyCode != KeyEvent.KEYCODE_MENU)
			return super.onKeyUp(keyCode, event);
		startActivity(new Intent(this, OptionListActivity.class));
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Without a helper the default menu behaviour applies; with one, the helper fills the menu
		// and it is shown.
		if (menuHelper == null)
			return super.onPrepareOptionsMenu(menu);
		menuHelper.updateMenu(menu);
		return true;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (touchListener != null)
			touchListener.onTouchEvent(event);
		// The listener's result is ignored; the event is always dispatched as usual.
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCallback != null)
			resultCallback.onActivityResult(requestCode, resultCode, data);
	}

	public static Handler getHandler(BaseActivity activity) {
		return activity.handler;
	}

	public static void setProgress(BaseActivity activity, int step) {
		// Adds step to the bar's current progress, so repeated calls add up.
		activity.progress.incrementProgressBy(step);
	}

	public static void setLoading(BaseActivity activity, boolean loading) {
		// The bar is reset to 0 before it is shown or hidden, so each load starts its count from
		// empty.
		activity.progress.setProgress(0);
		activity.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
	}
}
