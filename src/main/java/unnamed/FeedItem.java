package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * An entry of a list page: its picture, title and summary, the row template that shows it, and
 * the actions a tap runs.
 */
public class FeedItem implements Serializable {
	public String imageUrl = "";
	public String title = "";
	public String summary = "";
	public Template template;
	/** The template's detail: also the place, card, message or product of a map or shake entry. */
	public Detail detail = new Detail();
	public ArrayList actions = new ArrayList();

	public FeedItem() {
	}

	public FeedItem(JSONObject json) {
		imageUrl = json.optString("imageUrl");
		title = json.optString("title");
		summary = json.optString("summary");
		actions = ActionItem.list(json.optJSONArray("actions"));
		JSONObject t = json.optJSONObject("template");
		if (t != null) {
			template = new Template();
			template.type = t.optInt("type");
			JSONObject d = t.optJSONObject("detail");
			if (d != null) {
				template.detail.image = d.optString("image");
				template.detail.text = d.optString("text");
				template.detail.price = d.optString("price", "0");
				template.detail.marketPrice = d.optString("marketPrice");
				template.detail.label = d.optString("label");
				template.detail.tabType = d.optInt("tabType");
				template.detail.read(d);
			}
			detail = template.detail;
		}
	}

	/** How a row shows the entry: type 1 is the image-text row of detail. */
	public static final class Template implements Serializable {
		public int type;
		public Detail detail = new Detail();
	}

	/** The parts of an image-text row: picture flag, text, price, market price, label and tab. */
	public static final class Detail implements Serializable {
		public String image = "";
		public String text = "";
		public String price = "0";
		public String marketPrice = "";
		public String label = "";
		public int tabType;
		public Location location = new Location();
		public Card card = new Card();
		public Message message = new Message();
		public Product product = new Product();

		void read(JSONObject d) {
			JSONObject part = d.optJSONObject("location");
			if (part != null) {
				location.latitude = part.optString("latitude");
				location.longitude = part.optString("longitude");
			}
			if ((part = d.optJSONObject("card")) != null) {
				card.id = part.optString("id");
				card.imageUrl = part.optString("imageUrl");
				card.title = part.optString("title");
				card.description = part.optString("description");
				card.address = part.optString("address");
				card.phone = part.optString("phone");
			}
			if ((part = d.optJSONObject("message")) != null) {
				message.avatarUrl = part.optString("avatarUrl");
				message.name = part.optString("name");
				message.content = part.optString("content");
				message.imageUrl = part.optString("imageUrl");
			}
			if ((part = d.optJSONObject("product")) != null) {
				product.imageUrl = part.optString("imageUrl");
				product.title = part.optString("title");
				product.marked = part.optBoolean("marked");
				product.text = part.optString("text");
				product.subText = part.optString("subText");
			}
		}
	}

	/** Where a place is, in degrees. */
	public static final class Location implements Serializable {
		public String latitude = "";
		public String longitude = "";
	}

	/** A place's or person's card. */
	public static final class Card implements Serializable {
		public String id = "";
		public String imageUrl = "";
		public String title = "";
		public String description = "";
		public String address = "";
		public String phone = "";
	}

	/** A message someone left. */
	public static final class Message implements Serializable {
		public String avatarUrl = "";
		public String name = "";
		public String content = "";
		public String imageUrl = "";
	}

	/** A product with its mark and texts. */
	public static final class Product implements Serializable {
		public String imageUrl = "";
		public String title = "";
		public boolean marked;
		public String text = "";
		public String subText = "";
	}
}
