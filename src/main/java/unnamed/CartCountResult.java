package unnamed;

import org.json.JSONObject;

/**
 * The number of items in the user's cart.
 */
final class CartCountResult {
	ApiResponse status;
	int count;

	CartCountResult(JSONObject json) {
		status = ApiResponse.of(json);
		count = json.optInt("count");
	}
}
