/*
 * Stand-in backend, goods: serves the goods, shops, albums and HTML goods pages of the data file
 * (goods.json), and keeps the likes and comments that visitors give, each visitor known by the
 * token the app sends.
 */
package stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Goods {
	private final StubServer server;
	private final JSONObject goods;
	/** The likers of each goods by visitor token, oldest first. */
	public final Map<Long, LinkedHashMap<String, JSONObject>> likes = new HashMap<>();
	/** The comments of each goods, oldest first. */
	public final Map<Long, List<JSONObject>> comments = new HashMap<>();
	private final Map<String, JSONObject> visitors = new HashMap<>();
	private long nextId = 1000;

	Goods(StubServer server) throws Exception {
		this.server = server;
		goods = server.data.optJSONObject("goods");
		for (Iterator<String> ids = goods.keys(); ids.hasNext();) {
			String id = ids.next();
			JSONObject item = goods.getJSONObject(id);
			LinkedHashMap<String, JSONObject> likers = new LinkedHashMap<>();
			JSONArray seed = item.optJSONArray("likers");
			for (int i = 0; seed != null && i < seed.length(); i++)
				likers.put("seed" + i, seed.getJSONObject(i));
			likes.put(Long.valueOf(id), likers);
			List<JSONObject> list = new ArrayList<>();
			JSONArray given = item.optJSONArray("comments");
			for (int i = 0; given != null && i < given.length(); i++)
				list.add(given.getJSONObject(i));
			comments.put(Long.valueOf(id), list);
		}
		server.route("/weshop/item/WsItemDetails", this::details);
		server.route("/weshop/item/WsItemLike", this::like);
		server.route("/weshop/item/WsItemCommentAdd", this::comment);
		server.route("/weshop/shop/WsShopHome", this::shopHome);
		server.route("/weshop/album/WsAlbumList", this::albums);
		server.route("/content/page/2.", this::page);
	}

	/** The person behind a token: its signed-in user, else a new visitor the first time it is seen. */
	private synchronized JSONObject visitor(String token) throws Exception {
		String uid = server.accounts.userOf(token);
		if (uid != null)
			return new JSONObject().put("id", Long.parseLong(uid)).put("name", server.accounts.users.get(uid).getString("name"));
		JSONObject person = visitors.get(token);
		if (person == null) {
			long id = nextId++;
			person = new JSONObject().put("id", id).put("name", "Visitor " + id);
			visitors.put(token, person);
		}
		return person;
	}

	private String image(String id) {
		return server.baseUrl() + "/image/" + id;
	}

	private JSONObject details(StubServer.Request request) throws Exception {
		long id = Long.parseLong(request.param("itemId"));
		JSONObject item = goods.optJSONObject(String.valueOf(id));
		if (item == null)
			return StubServer.reply(false, "This goods is no longer for sale.");
		JSONObject shop = server.data.getJSONObject("shops").getJSONObject(item.getString("shop"));
		LinkedHashMap<String, JSONObject> likers = likes.get(id);
		JSONArray newest = new JSONArray();
		List<JSONObject> all = new ArrayList<>(likers.values());
		for (int i = all.size() - 1; i >= 0 && newest.length() < 6; i--)
			newest.put(all.get(i));
		JSONArray preview = new JSONArray();
		List<JSONObject> list = comments.get(id);
		for (int i = list.size() - 1; i >= 0 && preview.length() < 3; i--)
			preview.put(list.get(i));
		JSONArray pictures = item.getJSONArray("pictures");
		JSONObject goodsPart = new JSONObject().put("id", id).put("title", item.getString("title")).put("description", item.optString("description"))
				.put("price", item.getJSONObject("price")).put("stock", item.getInt("stock")).put("imageUrls", new JSONArray().put(pictures.getString(0)))
				.put("liked", likers.containsKey(request.param("token"))).put("likeCount", likers.size()).put("likers", newest)
				.put("linkAction", item.optJSONObject("linkAction"));
		JSONObject commentsPart = new JSONObject().put("list", preview).put("moreAction", item.optJSONObject("moreComments"));
		return StubServer.reply(true, "").put("goods", goodsPart).put("shop", shop).put("links", item.optJSONArray("links"))
				.put("comments", commentsPart).put("pictures", pictures);
	}

	private JSONObject like(StubServer.Request request) throws Exception {
		long id = Long.parseLong(request.param("itemId"));
		LinkedHashMap<String, JSONObject> likers = likes.get(id);
		if (likers == null)
			return StubServer.reply(false, "This goods is no longer for sale.");
		String token = request.param("token");
		boolean like = request.param("like").equals("1");
		synchronized (likers) {
			if (like == likers.containsKey(token))
				return StubServer.reply(false, like ? "You like this already." : "You do not like this.");
			JSONObject person = visitor(token);
			if (like)
				likers.put(token, person);
			else
				likers.remove(token);
			return StubServer.reply(true, "").put("liker", person).put("likeCount", likers.size());
		}
	}

	private JSONObject comment(StubServer.Request request) throws Exception {
		List<JSONObject> list = comments.get(Long.parseLong(request.param("itemId")));
		if (list == null)
			return StubServer.reply(false, "This goods is no longer for sale.");
		String content = request.param("content").trim();
		if (content.isEmpty())
			return StubServer.reply(false, "Please write a comment first.");
		JSONObject person = visitor(request.param("token"));
		synchronized (list) {
			JSONObject comment = new JSONObject().put("id", list.size() + 1).put("uid", person.getLong("id")).put("name", person.getString("name"))
					.put("time", "just now").put("content", content).put("replyUid", Long.parseLong(request.param("replyUid")))
					.put("replyCommentId", Long.parseLong(request.param("replyCommentId")));
			list.add(comment);
			return StubServer.reply(true, "").put("comment", comment);
		}
	}

	/** A module page of the shop: its name and a list of its goods, each opening the goods. */
	private JSONObject shopHome(StubServer.Request request) throws Exception {
		JSONObject shop = null;
		JSONObject shops = server.data.getJSONObject("shops");
		for (Iterator<String> keys = shops.keys(); keys.hasNext();) {
			String key = keys.next();
			if (request.param("shopId").equals(String.valueOf(shops.getJSONObject(key).getLong("shopId"))))
				shop = shops.getJSONObject(key).put("key", key);
		}
		if (shop == null)
			return StubServer.reply(false, "There is no such shop.");
		JSONArray entries = new JSONArray();
		for (Iterator<String> ids = goods.keys(); ids.hasNext();) {
			String id = ids.next();
			JSONObject item = goods.getJSONObject(id);
			if (item.getString("shop").equals(shop.getString("key"))) {
				JSONObject open = new JSONObject().put("type", 801).put("sourceId", id).put("title", item.getString("title"));
				entries.put(new JSONObject().put("title", item.getString("title")).put("actions", new JSONArray().put(open)));
			}
		}
		JSONObject list = new JSONObject().put("kind", 4).put("children", entries);
		return StubServer.reply(true, "").put("title", shop.getString("name")).put("modules", new JSONArray().put(list));
	}

	/** The albums of person uid: the album id first, then the picture URLs. */
	private JSONObject albums(StubServer.Request request) throws Exception {
		JSONArray given = server.data.getJSONObject("albums").optJSONArray(request.param("uid"));
		if (given == null)
			return StubServer.reply(false, "This person has no albums.");
		JSONArray albums = new JSONArray();
		for (int i = 0; i < given.length(); i++) {
			JSONObject album = given.getJSONObject(i);
			JSONArray images = new JSONArray().put(album.getString("id"));
			JSONArray pictures = album.getJSONArray("pictures");
			for (int j = 0; j < pictures.length(); j++)
				images.put(image(pictures.getString(j)));
			albums.put(new JSONObject().put("name", album.getString("name")).put("images", images));
		}
		return StubServer.reply(true, "").put("albums", albums);
	}

	/** An HTML goods page of the data file, by the itemId of the action's param. */
	private JSONObject page(StubServer.Request request) throws Exception {
		JSONObject page = server.data.getJSONObject("goodsPages").optJSONObject(request.param("itemId"));
		if (page == null)
			return StubServer.reply(false, "The page does not exist.");
		return StubServer.reply(true, "").put("title", page.getString("title")).put("content", new JSONObject().put("html", page.getString("content")));
	}
}
