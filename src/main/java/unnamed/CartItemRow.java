package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One goods row of a cart or order: its seller, title, price and count. The first row of each
 * seller group also carries that seller's shipping fee label and value.
 */
public final class CartItemRow implements Serializable {
	public int sellerId;
	public String sellerName;
	public String title;
	public String priceText;
	public int count;
	public String feeLabel = "";
	public String feeValue = "";

	public CartItemRow(JSONObject group, JSONObject item) {
		sellerId = group.optInt("sellerId");
		sellerName = group.optString("sellerName");
		title = item.optString("title");
		priceText = item.optString("priceText");
		count = item.optInt("count");
	}
}
