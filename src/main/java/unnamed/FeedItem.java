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
			}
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
	}
}
