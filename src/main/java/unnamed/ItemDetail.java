/*
 * Parses a goods detail reply into nested serializable parts. The constructor hands each
 * sub-object to its own nested class, and each nested class treats a missing object as empty. As a
 * result goods, shop, comments and every list field are never null. Picture lists go through
 * strings and optional actions through action, so the ActionItem fields can be null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A goods detail (WsItemDetails): the goods, its shop, the shop's links, the comment preview and
 * the pictures.
 */
public final class ItemDetail implements Serializable {
	public ApiResponse response;
	public Goods goods;
	public Shop shop;
	public ArrayList links = new ArrayList();
	public Comments comments;
	public ArrayList pictures;

	public ItemDetail(JSONObject json) {
		response = ApiResponse.of(json);
		goods = new Goods(json.optJSONObject("goods"));
		shop = new Shop(json.optJSONObject("shop"));
		JSONArray array = json.optJSONArray("links");
		for (int i = 0; array != null && i < array.length(); i++)
			links.add(new LinkItem(array.optJSONObject(i)));
		comments = new Comments(json.optJSONObject("comments"));
		pictures = strings(json.optJSONArray("pictures"));
	}

	/**
	 * A null array gives an empty list, so callers get a list they can size or iterate even when
	 * the key is absent.
	 */
	static ArrayList strings(JSONArray array) {
		ArrayList list = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(array.optString(i));
		return list;
	}

	/**
	 * Returns null rather than an empty action when the key is absent, so linkAction,
	 * contactAction and moreAction must be checked before use.
	 */
	static ActionItem action(JSONObject json) {
		return json == null ? null : new ActionItem(json);
	}

	/** The goods: title, price, pictures, likes and the link it carries. */
	public static final class Goods implements Serializable {
		public long id;
		public String title;
		public String description;
		public Price price;
		public List imageUrls;
		public boolean liked;
		public int likeCount;
		/** How many are for sale: the most that the count takes. */
		public int stock;
		public List likers = new ArrayList();
		public ActionItem linkAction;

		Goods(JSONObject json) {
			// A missing goods object becomes an empty one, so every opt call falls back to its
			// default: id and counts 0, liked false, strings empty.
			json = json == null ? new JSONObject() : json;
			id = json.optLong("id");
			title = json.optString("title");
			description = json.optString("description");
			price = new Price(json.optJSONObject("price"));
			imageUrls = strings(json.optJSONArray("imageUrls"));
			liked = json.optBoolean("liked");
			likeCount = json.optInt("likeCount");
			stock = json.optInt("stock");
			JSONArray array = json.optJSONArray("likers");
			for (int i = 0; array != null && i < array.length(); i++)
				likers.add(new LikerItem(array.optJSONObject(i)));
			linkAction = action(json.optJSONObject("linkAction"));
		}
	}

	public static final class Price implements Serializable {
		public String currency;
		public double value;

		/**
		 * Without a price object, currency is empty and value is 0. A price object that has no
		 * value also gives 0.
		 */
		Price(JSONObject json) {
			currency = json == null ? "" : json.optString("currency");
			value = json == null ? 0 : json.optDouble("value", 0);
		}
	}

	/** The seller's shop: its owner, the owner's friend and the contact action. */
	public static final class Shop implements Serializable {
		public long shopId;
		public long userId;
		public long friendUid;
		public String name;
		public ActionItem contactAction;

		Shop(JSONObject json) {
			json = json == null ? new JSONObject() : json;
			shopId = json.optLong("shopId");
			userId = json.optLong("userId");
			friendUid = json.optLong("friendUid");
			name = json.optString("name");
			contactAction = action(json.optJSONObject("contactAction"));
		}
	}

	/** The newest comments (at most three) and the action that lists them all. */
	public static final class Comments implements Serializable {
		public ArrayList list = new ArrayList();
		public ActionItem moreAction;

		/**
		 * With no comments object, the list stays empty and moreAction is null.
		 */
		Comments(JSONObject json) {
			JSONArray array = json == null ? null : json.optJSONArray("list");
			for (int i = 0; array != null && i < array.length(); i++)
				list.add(new Comment(array.optJSONObject(i)));
			moreAction = json == null ? null : action(json.optJSONObject("moreAction"));
		}
	}
}
