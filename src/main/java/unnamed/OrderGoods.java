/*
 * Builds one goods entry from a JSON object; a missing key leaves the ids at 0 and the texts as
 * empty strings.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One goods entry of an order.
 */
public final class OrderGoods implements Serializable {
	public long itemId;
	public long orderId;
	public String name;
	public String imageUrl;

	public OrderGoods(JSONObject json) {
		itemId = json.optLong("itemId");
		orderId = json.optLong("orderId");
		name = json.optString("name");
		imageUrl = json.optString("imageUrl");
	}
}
