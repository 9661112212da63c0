package unnamed;

import org.json.JSONObject;

/**
 * The reply to an order submit: the new trades' ids (comma-separated) and whether they are to be
 * paid.
 */
public final class OrderSubmitResult {
	public ApiResponse status;
	public boolean needPay;
	public String tradeIds;

	public OrderSubmitResult(JSONObject json) {
		status = ApiResponse.of(json);
		needPay = json.optBoolean("needPay");
		tradeIds = json.optString("tradeIds");
	}
}
