package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.net.URLEncoder;

/**
 * The server calls of the app's pages, each run off the UI thread, and the URLs of their pictures.
 */
public final class AddressRepository {
	private static final String TAG = "zhui";

	private AddressRepository() {
	}

	/** GET base + path + "." + page suffix + "?" + params + the common parameters. */
	static JsonResponse call(Context context, String path, String params) throws Exception {
		return HttpClient.request(context, ServerConfig.getBaseUrl(context, "") + path + "." + ServerConfig.pageSuffix + "?" + params + ServerConfig.getCommonParams(context), 0, true, false);
	}

	/** The module page at moduleUrl (absolute, or a path under the server root), with param. */
	public static ModulePage fetchModulePage(Context context, String moduleUrl, String param) throws Exception {
		String url = moduleUrl.startsWith("http") ? moduleUrl : ServerConfig.getBaseUrl(context, "") + moduleUrl;
		url += (url.indexOf('?') < 0 ? "?" : "") + param + ServerConfig.getCommonParams(context);
		return new ModulePage(HttpClient.request(context, url, 0, true, false));
	}

	/** The receiver addresses of the signed-in user. */
	public static AddressListResult loadReceiverAddresses(Context context) throws Exception {
		return new AddressListResult(call(context, "/weshop/user/WsReceiverList", ""));
	}

	/** Stores receiver's fields and default flag over the user's receiver of the same id. */
	public static ApiResponse updateReceiver(Context context, ReceiverInfo receiver) throws Exception {
		return ApiResponse.of(call(context, "/weshop/user/WsReceiverUpdate", "receiverId=" + receiver.receiverId + "&Province=" + receiver.provinceId + "&City=" + receiver.cityId + "&District=" + receiver.districtId
				+ "&postCode=" + URLEncoder.encode(receiver.postCode, "UTF-8") + "&address=" + URLEncoder.encode(receiver.address, "UTF-8") + "&receiverName=" + URLEncoder.encode(receiver.receiverName, "UTF-8")
				+ "&mobileNumber=" + URLEncoder.encode(receiver.mobileNumber, "UTF-8") + "&areaCode=" + URLEncoder.encode(receiver.areaCode, "UTF-8") + "&phoneNumber=" + URLEncoder.encode(receiver.phoneNumber, "UTF-8")
				+ "&phoneExt=" + URLEncoder.encode(receiver.phoneExt, "UTF-8") + "&IsDefault=" + receiver.isDefault));
	}

	/** The child regions of the region code; code 0 lists the provinces. */
	public static CityListInfo getCityList(Context context, int code) throws Exception {
		return new CityListInfo(call(context, "/weshop/user/WsCityList", "code=" + code));
	}

	/** The newest message after lastId, or null when there is none. */
	public static AlarmData getNewMessage(Context context, long lastId) throws Exception {
		JsonResponse reply = call(context, "/utility/CheckNew", "LastID=" + lastId);
		return ApiResponse.of(reply).success && reply.optLong("NewLastID") > lastId ? new AlarmData(reply) : null;
	}

	/**
	 * The page that item opens (a person card, a post, ...), asked for at /content/page/<type>:
	 * page pageIndex of it, noOptimize and width shaping the content.
	 */
	public static PageResult loadPage(Context context, int zid, int actionId, String sourceId, String param, int pageIndex, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean detail) throws Exception {
		return new PageResult(call(context, "/content/page/" + item.type, "ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + sourceId + "&Page=" + pageIndex + "&NoOptimize=" + noOptimize + "&NavID=" + navId + "&Refresh=" + refresh + "&Width=" + width + "&Detail=" + (detail ? 1 : 0) + param));
	}

	/** Page pageIndex (of size entries) of the friends' feed, newest first. */
	public static DynamicListResult getFriendDynamics(Context context, int pageIndex, int size) throws Exception {
		return new DynamicListResult(call(context, "/weshop/user/FriendDynamic", "Page=" + pageIndex + "&Size=" + size));
	}

	/** Page pageIndex (1 = newest) of the conversation that query names, size messages a page. */
	public static MessageListResult getMessages(Context context, String query, int pageIndex, int size) throws Exception {
		return new MessageListResult(call(context, "/weshop/user/WsMsgList", query + "&Page=" + pageIndex + "&Size=" + size));
	}

	/** The user's conversations, newest first, each with its last message. */
	public static MessageListResult getLastMessages(Context context) throws Exception {
		return new MessageListResult(call(context, "/weshop/user/WsMsgLast", ""));
	}

	/** Page pageIndex of a post's list at url (a path under the server root, or a full URL). */
	public static WeiboListResult loadWeiboList(Context context, String url, int pageIndex, boolean noCache) throws Exception {
		String address = url.startsWith("http") ? url : ServerConfig.getBaseUrl(context, "") + url;
		address += (address.indexOf('?') < 0 ? "?" : "&") + "Page=" + pageIndex + ServerConfig.getCommonParams(context);
		return new WeiboListResult(HttpClient.request(context, address, 0, true, noCache));
	}

	/** Posts text as a comment on goods itemId, a reply to comment replyCommentId of replyUid when those are not 0. */
	public static CommentResult postComment(Context context, long itemId, String text, long replyUid, long replyCommentId, long shopUid, String pictures, String extra) throws Exception {
		return new CommentResult(call(context, "/weshop/item/WsItemCommentAdd", "itemId=" + itemId + "&content=" + URLEncoder.encode(text, "UTF-8") + "&replyUid=" + replyUid + "&replyCommentId=" + replyCommentId + "&shopUid=" + shopUid + "&pics=" + pictures + "&extra=" + extra));
	}

	/** Likes goods itemId, or takes the like back when like is false. */
	public static LikeResult like(Context context, long itemId, boolean like) throws Exception {
		return new LikeResult(call(context, "/weshop/item/WsItemLike", "itemId=" + itemId + "&like=" + (like ? 1 : 0)));
	}

	/** The albums that actionParam names, with their covers. */
	public static AlbumCoverList getAlbumCovers(Context context, String actionParam) throws Exception {
		return new AlbumCoverList(call(context, "/weshop/album/WsAlbumList", actionParam));
	}

	/** The logged-in user's info. */
	public static UserInfoResult getUserInfo(Context context) throws Exception {
		return new UserInfoResult(call(context, "/weshop/user/UserInfo", ""));
	}

	/** Page page (size entries a page) of the home page that param names (&hpUid=), else the user's own. */
	public static HomePage loadHomePage(Context context, String param, int page, int size) throws Exception {
		return new HomePage(call(context, "/weshop/user/HomePage", "page=" + page + "&size=" + size + param));
	}

	/** Page page of the list that request's action names, filtered by its itemId, with extra params. */
	public static ListPageData fetchPage(Context context, ListRequest request, String suffix, int page, int size, String extra) throws Exception {
		return new ListPageData(call(context, "/list/Page", request.action.toParam() + suffix + "&ItemID=" + URLEncoder.encode(request.itemId, "UTF-8") + "&Page=" + page + "&Size=" + size + extra));
	}

	/** The places of the map page at path. */
	public static FeedResult getPlaces(Context context, String path) throws Exception {
		return new FeedResult(call(context, path, ""));
	}

	/** The result of one shake from the shake page at path, its pictures sized imageSize. */
	public static FeedResult fetchShakeResult(Context context, String path, String param, int page, int imageSize, boolean noCache) throws Exception {
		return new FeedResult(call(context, path, "size=" + imageSize + param));
	}

	/** URL of the map picture around a place, its position in micro-degrees. */
	public static String fetchMapCard(Context context, String placeId, int latitudeE6, int longitudeE6) {
		return ServerConfig.getBaseUrl(context, "/map/Static." + ServerConfig.pageSuffix + "?id=" + placeId + "&lat=" + latitudeE6 + "&lng=" + longitudeE6);
	}

	/** Page page of the user's orders, size a page, that param filters. */
	public static OrderListResult loadOrders(Context context, String param, int size, int page) throws Exception {
		return new OrderListResult(call(context, "/weshop/order/WsMyOrderList", "size=" + size + "&page=" + page + param));
	}

	/** The package tabs of the order that actionParam names. */
	public static LogisticResult getLogisticInfo(Context context, String actionParam) throws Exception {
		return new LogisticResult(call(context, "/weshop/order/WsLogisticInfo", actionParam));
	}

	/** The events of the package track that urlSuffix names. */
	public static LogisticResult getLogistic(Context context, String urlSuffix) throws Exception {
		return new LogisticResult(call(context, "/weshop/order/WsLogistic", urlSuffix));
	}

	/** Page page (size a page) of the comments on the goods that param names, newest first. */
	public static CommentListResult loadComments(Context context, String param, int page, int size) throws Exception {
		return new CommentListResult(call(context, "/weshop/item/WsItemCommentList", "page=" + page + "&size=" + size + param));
	}

	/** Page page (size a page) of the comments on the shop that param names, newest first. */
	public static CommentListResult loadShopComments(Context context, String param, int page, int size) throws Exception {
		return new CommentListResult(call(context, "/weshop/shop/WsShopCommentList", "page=" + page + "&size=" + size + param));
	}

	/** URL of a picture (a full URL, or an id on the server) scaled to width x height. */
	public static String buildImageUrl(Context context, String image, int width, int height) {
		String url = image.startsWith("http") ? image : ServerConfig.getBaseUrl(context, "/image/" + image);
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
	}

	/** URL of a square picture of size pixels. */
	public static String buildImageUrl(Context context, String image, int size) {
		return buildImageUrl(context, image, size, size);
	}

	/** The picture URL of an image-server link, with the size text that extra holds. */
	public static String parseUrl(Context context, String url, String extra) {
		return url + (extra == null ? "" : extra);
	}

	/**
	 * What a link in a web page asks for: "action:<index>" an action of the page,
	 * "actiongroup:<id>" a group of actions, and "actionitems:<id>" opens that group's first
	 * action here; "nav:<id>" and "content:<url>" load content in the page; any other link is a
	 * page for the web view.
	 */
	public static UrlResult parseUrl(Context context, String url) {
		UrlResult result = new UrlResult();
		String param = url.substring(url.indexOf(':') + 1);
		if (url.startsWith("action:") || url.startsWith("actiongroup:")) {
			result.action = url.startsWith("action:") ? UrlAction.ACTION : UrlAction.ACTIONGROUP;
			result.actionParam = param;
		} else if (url.startsWith("nav:") || url.startsWith("content:")) {
			result.loadInApp = true;
			if (url.startsWith("nav:"))
				result.navId = param;
			else
				result.url = param;
		} else if (url.startsWith("actionitems:")) {
			new Thread(() -> {
				try {
					ArrayList actions = getActionGroup(context, param);
					if (actions.size() > 0)
						new Handler(Looper.getMainLooper()).post(() -> ActionDispatcher.dispatch(context, (ActionItem) actions.get(0), null));
				} catch (Exception e) {
					log(String.valueOf(e));
				}
			}).start();
		} else {
			result.isOrgUrl = true;
		}
		return result;
	}

	/** The actions of the action group id. */
	public static ArrayList getActionGroup(Context context, String id) throws Exception {
		return ActionItem.list(call(context, "/app/ActionGroup", "id=" + id).optJSONArray("actions"));
	}

	/** The user's cart. */
	public static CartResult getShopCartList(Context context) throws Exception {
		return new CartResult(call(context, "/weshop/order/WsShopCartList", ""));
	}

	/** An alert with title, message and icon, closed by its OK button. */
	public static void showDialog(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(R.string.str_common_concerned, null).show();
	}

	/** Shows and returns a spinning progress dialog with message. */
	public static ProgressDialog showProgress(Activity activity, String title, String message, boolean cancelable) {
		return ProgressDialog.show(activity, title, message, true, cancelable);
	}

	/** The start-up ad's settings, its picture sized for the screen. */
	public static AdvConfig getAdvConfig(Context context) throws Exception {
		AdvConfig config = new AdvConfig(call(context, "/app/AdvConfig", ""));
		config.imageUrl = buildImageUrl(context, config.imageUrl, 600, 300);
		return config;
	}

	/** The HTML mode's settings, its icon sized for the screen. */
	public static HtmlModeInfo getHtmlModeInfo(Context context) throws Exception {
		HtmlModeInfo info = new HtmlModeInfo(call(context, "/app/HtmlMode", ""));
		info.iconUrl = buildImageUrl(context, info.iconUrl, 200, 200);
		return info;
	}

	/** The picture that source names, as the image viewer shows it. */
	public static ImagePage getImagePage(Context context, String source) throws Exception {
		return new ImagePage(call(context, "/media/ImageView", "SourceID=" + source));
	}

	public static void log(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	public static void log(String message) {
		log(TAG, message);
	}
}
