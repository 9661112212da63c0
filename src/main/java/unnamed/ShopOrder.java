package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One order of the user's order list: its goods, price, count line, seller and the actions its
 * state allows.
 */
public final class ShopOrder implements Serializable {
	public long id;
	public String title;
	public String priceText;
	public PriceText countInfo;
	public long sellerUid;
	public ArrayList goods = new ArrayList();
	public ArrayList actions;

	public ShopOrder(JSONObject json) {
		id = json.optLong("id");
		title = json.optString("title");
		priceText = json.optString("priceText");
		countInfo = new PriceText(json.optJSONObject("countInfo") == null ? new JSONObject() : json.optJSONObject("countInfo"));
		sellerUid = json.optLong("sellerUid");
		JSONArray list = json.optJSONArray("goods");
		for (int i = 0; list != null && i < list.length(); i++)
			goods.add(new OrderGoods(list.optJSONObject(i)));
		actions = ActionItem.list(json.optJSONArray("actions"));
	}
}
