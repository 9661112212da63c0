package unnamed;

import org.json.JSONObject;

/**
 * The order confirmation: the goods to order by seller, the receiver, the fees and the totals.
 */
public final class OrderResult extends CartResult {
	public OrderResult(JSONObject json) {
		super(json);
	}
}
