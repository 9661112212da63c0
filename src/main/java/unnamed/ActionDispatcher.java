package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client2720512.PaylistActivity;
import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.HtmlModeActivity;
import cn.zhui.client2720512.PhoneGap;
import cn.zhui.client2720512.component.LayoutRelative;
import cn.zhui.client2720512.view.WeShopFriendDynamicView;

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
			context.startActivity(new Intent(context, PaylistActivity.class).putExtra("ActionItem", item));
			break;
		case FRIEND_FEED:
			if (mode < 0)
				container.addView(new WeShopFriendDynamicView((BaseActivity) context), layoutParams);
			else
				context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item).putExtra("InnerItem", innerItem));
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
		default:
			AddressRepository.log("no screen for action type " + item.type);
		}
	}

	private static String webUrl(Context context, String url) {
		return url.startsWith("http") ? url : ServerConfig.getBaseUrl(context, url);
	}

	/**
	 * Shows a failed reply: its first action in AlertDialogActivity when it has actions, else
	 * message in a plain alert.
	 */
	public static void showError(Activity activity, String message, ApiResponse status) {
		activity.runOnUiThread(new ResultDialogTask(status, activity, message));
	}
}
