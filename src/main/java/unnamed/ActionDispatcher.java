package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client2720512.PaylistActivity;
import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.HtmlModeActivity;
import cn.zhui.client2720512.MediaPlayerActivity;
import cn.zhui.client2720512.PhoneGap;
import cn.zhui.client2720512.WeShopArgueActivity;
import cn.zhui.client2720512.component.LayoutRelative;
import cn.zhui.client2720512.view.CListFullView;
import cn.zhui.client2720512.view.CListGMapView;
import cn.zhui.client2720512.view.CListGridImgTxtView;
import cn.zhui.client2720512.view.CListGridView;
import cn.zhui.client2720512.view.WeShopFriendDynamicView;
import cn.zhui.client2720512.view.WeShopMessageHistroyListView;
import cn.zhui.client2720512.view.WeShopMessageLastListView;
import cn.zhui.client2720512.view.WeShopMyOrderView;

import java.io.Serializable;

/**
 * Opens an action: runs the loader task of the screen its type names. Mode 0 starts the screen,
 * 1 starts it for a result, a negative mode embeds it in container.
 */
public final class ActionDispatcher {
	/** A module page, fetched from the action's moduleUrl. */
	public static final int MODULE_PAGE = 10;
	/** The user's receiver addresses. */
	public static final int RECEIVER_ADDRESSES = 210;
	/** The user's cart. */
	public static final int SHOP_CART = 901;
	/** The order confirmation of the cart (actionParam: "?CartID=..."). */
	public static final int ORDER_CONFIRM = 902;
	/** The pay screen of an existing order (actionParam: "&TID=...&toUID=..."). */
	public static final int PAY_ORDER = 903;
	/** A payment the server made (actionParam: "&orderNo=...&verifyKey=...&resultCode=..."). */
	public static final int PAY_LIST = 904;
	/** The user's orders (actionParam: a filter such as "&state=shipped"); the list loads itself. */
	public static final int MY_ORDERS = 1001;
	/** The shipment tracks of an order (actionParam: "&OID=..."). */
	public static final int LOGISTICS = 1002;
	/** The dispute form of an order (actionParam names the order and goods); it returns 60235. */
	public static final int ORDER_ARGUE = 1003;
	/** A change of an order's state on the server (actionParam: "&op=...&OID=..."); 60235 when done. */
	public static final int ORDER_OPERATION = 1004;
	/** The comments of goods (sourceId and actionParam "&itemId=..." name it). */
	public static final int GOODS_COMMENTS = 1005;
	/** The comments of a shop (actionParam: "&shopId=..."). */
	public static final int SHOP_COMMENTS = 222;
	/** The friend feed; it loads itself. */
	public static final int FRIEND_FEED = 1101;
	/** A promotion page at the action's url, shown as a web page. */
	public static final int PROMOTION = 20;
	/** A web page at the action's url (a path on the server, or a full URL), inside the app. */
	public static final int WEB_PAGE = 302;
	/** The web app (PhoneGap) at the action's url, else at its start page. */
	public static final int WEB_APP = 303;
	/** The HTML mode at the action's url. */
	public static final int HTML_MODE = 304;
	/** A goods detail page; sourceId is the goods id. */
	public static final int ITEM_DETAIL = 801;
	/** The album covers of the person that actionParam names. */
	public static final int ALBUM_COVERS = 802;
	/** A shop's home page, a module page of its goods. */
	public static final int SHOP_HOME = 200010;
	/** The logged-in user's info from the server (WeShopUserInfoView). */
	public static final int USER_INFO = 601;
	/** Log in by phone and code (WeShopLoginView). */
	public static final int PHONE_LOGIN = 602;
	/** A user's home page, the one that the param names (&hpUid=), else the personal center. */
	public static final int USER_HOME = 200009;
	/** A content page (ContentShowView), loaded by PageLoadTask as the next three and any other kind are. */
	public static final int CONTENT_PAGE = 0;
	/** A goods page in HTML (CommodityDetailPageView). */
	public static final int GOODS_PAGE = 2;
	/** A post (WeiboDetailPageView). */
	public static final int POST_PAGE = 3;
	/** A person card (PersonDetailPageView). */
	public static final int PERSON_PAGE = 301;
	/** An image-text list page (CListGridImgTxtView). */
	public static final int LIST_PAGE = 501;
	/** A grid page of pictures with category and text filters (CListGridView). */
	public static final int GRID_PAGE = 502;
	/** A full list page whose entries run actions (CListFullView). */
	public static final int FULL_LIST_PAGE = 503;
	/** A list page shown on a (Baidu) map, its places from the action's url. */
	public static final int MAP_LIST = 1401;
	/** The same on a (Google) map screen. */
	public static final int GMAP_LIST = 1402;
	/** The shake page, its results from the action's url. */
	public static final int SHAKE = 1404;

	/** A conversation with the person that actionParam names (&toUid=); it loads itself. */
	public static final int MESSAGES = 1201;
	/** The user's conversations with their last messages; it loads itself. */
	public static final int MESSAGE_LIST = 1202;
	/** The media file at the action's url (a path on the server, or a full URL), in the player. */
	public static final int MEDIA_PLAYER = 1301;

	private ActionDispatcher() {
	}

	public static void dispatch(Context context, ActionItem item, InnerItem innerItem) {
		launch(context, item, innerItem, 0, null, null);
	}

	public static void launch(Context context, ActionItem item, InnerItem innerItem, int mode, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		switch (item.type) {
		case MODULE_PAGE:
			new ModuleLoadTask(context, item, "", mode, innerItem, container, layoutParams).execute();
			break;
		case RECEIVER_ADDRESSES:
			new ReceiverAddressTask(context, item, mode, innerItem, container, layoutParams).execute();
			break;
		case SHOP_CART:
			new ShopCartTask(context, item, mode, innerItem, container, layoutParams).execute();
			break;
		case ORDER_CONFIRM:
			new OrderSubmitTask(context, item, mode, innerItem, container, layoutParams).execute();
			break;
		case PAY_ORDER:
			new PayLaunchTask(context, item).execute();
			break;
		case PAY_LIST:
			Intent pay = new Intent(context, PaylistActivity.class).putExtra("ActionItem", item);
			if (mode == 1)
				((Activity) context).startActivityForResult(pay, 60234);
			else
				context.startActivity(pay);
			break;
		case FRIEND_FEED:
			if (mode < 0)
				container.addView(new WeShopFriendDynamicView((BaseActivity) context), layoutParams);
			else
				context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item).putExtra("InnerItem", innerItem));
			break;
		case MESSAGES:
		case MESSAGE_LIST:
			if (mode >= 0)
				context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item).putExtra("InnerItem", innerItem));
			else if (item.type == MESSAGES)
				container.addView(new WeShopMessageHistroyListView((BaseActivity) context, item), layoutParams);
			else
				container.addView(new WeShopMessageLastListView((BaseActivity) context), layoutParams);
			break;
		case MY_ORDERS:
			if (mode < 0)
				container.addView(new WeShopMyOrderView((BaseActivity) context), layoutParams);
			else
				context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item).putExtra("InnerItem", innerItem));
			break;
		case GOODS_COMMENTS:
		case SHOP_COMMENTS:
			new CommentLoadTask(context, item, mode, innerItem, container, layoutParams).execute();
			break;
		case LOGISTICS:
			new LogisticLoadTask(context, item, mode, innerItem, container, layoutParams).execute();
			break;
		case ORDER_ARGUE:
			((Activity) context).startActivityForResult(new Intent(context, WeShopArgueActivity.class).putExtra("ActionItem", item), 60234);
			break;
		case ORDER_OPERATION:
			new Thread(new ResultHolder((BaseActivity) context, item, "/weshop/order/WsOrderOperate")).start();
			break;
		case PROMOTION:
		case WEB_PAGE:
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item).putExtra("InnerItem", innerItem).putExtra("WebUrl", webUrl(context, item.url)));
			break;
		case WEB_APP:
			context.startActivity(new Intent(context, PhoneGap.class).putExtra("url", item.url.length() == 0 ? null : webUrl(context, item.url)));
			break;
		case HTML_MODE:
			((Activity) context).startActivityForResult(new Intent(context, HtmlModeActivity.class).putExtra("url", webUrl(context, item.url)), HTML_MODE);
			break;
		case ITEM_DETAIL:
			new ItemDetailTask(context, item, mode, innerItem, container, layoutParams).execute();
			break;
		case ALBUM_COVERS:
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item));
			break;
		case SHOP_HOME:
			item.moduleUrl = "/weshop/shop/WsShopHome.aspx";
			new ModuleLoadTask(context, item, "", mode, innerItem, container, layoutParams).execute();
			break;
		case USER_INFO:
			new LoadItemTask(context, item, "", mode, innerItem, container, layoutParams).execute();
			break;
		case PHONE_LOGIN:
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item).putExtra("PhoneLogin", true));
			break;
		case USER_HOME:
			new ActionLaunchTask(context, item, mode, innerItem, container, layoutParams).execute();
			break;
		case LIST_PAGE:
			if (mode < 0) {
				CListGridImgTxtView view = new CListGridImgTxtView(context);
				container.addView(view, layoutParams);
				view.init((BaseActivity) context, item);
			} else
				openPage(context, item, innerItem, mode, "ListPage");
			break;
		case GRID_PAGE:
			if (mode < 0) {
				CListGridView view = new CListGridView(context);
				container.addView(view, layoutParams);
				view.init((BaseActivity) context, item);
			} else
				openPage(context, item, innerItem, mode, "GridPage");
			break;
		case FULL_LIST_PAGE:
			if (mode < 0) {
				CListFullView view = new CListFullView(context);
				container.addView(view, layoutParams);
				view.init((BaseActivity) context, item);
			} else
				openPage(context, item, innerItem, mode, "FullListPage");
			break;
		case MEDIA_PLAYER:
			context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("url", webUrl(context, item.url)));
			break;
		case MAP_LIST:
			openPage(context, item, innerItem, mode, "MapList");
			break;
		case SHAKE:
			openPage(context, item, innerItem, mode, "Shake");
			break;
		case GMAP_LIST:
			context.startActivity(new Intent(context, CListGMapView.class).putExtra("ActionItem", item));
			break;
		case CONTENT_PAGE:
		case GOODS_PAGE:
		case POST_PAGE:
		case PERSON_PAGE:
		default:
			new PageLoadTask(context, item, "", mode, innerItem, container, layoutParams).execute();
		}
	}

	/**
	 * Opens item for a result, or in container when one is given; callback hears the result of the
	 * screen it opens.
	 */
	public static void dispatch(Context context, ActionItem item, ActivityResultCallback callback, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		((BaseActivity) context).resultCallback = callback;
		launch(context, item, null, container == null ? 1 : -1, container, layoutParams);
	}

	private static String webUrl(Context context, String url) {
		return url.startsWith("http") ? url : ServerConfig.getBaseUrl(context, url);
	}

	/**
	 * Starts BaseActivity (for a result in mode 1) on a page that loads itself, which the extra
	 * named page picks.
	 */
	private static void openPage(Context context, ActionItem item, InnerItem innerItem, int mode, String page) {
		Intent intent = new Intent(context, BaseActivity.class).putExtra(page, (Serializable) null).putExtra("ActionItem", item).putExtra("InnerItem", innerItem);
		if (!item.keepHistory)
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		if (mode == 1)
			((Activity) context).startActivityForResult(intent, 60234);
		else
			context.startActivity(intent);
	}

	/**
	 * Shows a failed reply: its first action in AlertDialogActivity when it has actions, else
	 * message in a plain alert.
	 */
	public static void showError(Activity activity, String message, ApiResponse status) {
		activity.runOnUiThread(new ResultDialogTask(status, activity, message));
	}
}
