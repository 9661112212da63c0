package unnamed;

import org.json.JSONObject;

/**
 * The shipping fee of one seller of the cart: state -1 or 0 when it cannot be computed, 1 when
 * amount holds it.
 */
public final class YunfeiItem {
	public int sellerId;
	public Fee fee;

	public YunfeiItem(JSONObject json) {
		sellerId = json.optInt("sellerId");
		fee = new Fee(json.optJSONObject("fee"));
	}

	public static final class Fee {
		public int state;
		public String description;
		public PriceText amount;

		Fee(JSONObject json) {
			state = json.optInt("state");
			description = json.optString("description");
			if (json.optJSONObject("amount") != null)
				amount = new PriceText(json.optJSONObject("amount"));
		}
	}
}
