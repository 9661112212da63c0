package unnamed;

import org.json.JSONObject;

/**
 * A payment the server created for trades: the number handed to the pay service and the sign that
 * checks its answer.
 */
public final class PayOrderResponse {
	public ApiResponse response;
	public String orderNo;
	public String sign;

	public PayOrderResponse(JSONObject json) {
		response = ApiResponse.of(json);
		orderNo = json.optString("orderNo");
		sign = json.optString("sign");
	}
}
