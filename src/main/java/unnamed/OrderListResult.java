package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of the user's orders, and how many pages there are.
 */
public final class OrderListResult {
	public ApiResponse status;
	public ArrayList orders = new ArrayList();
	public int pageCount;

	public OrderListResult(JSONObject json) {
		status = ApiResponse.of(json);
		JSONArray list = json.optJSONArray("orders");
		for (int i = 0; list != null && i < list.length(); i++)
			orders.add(new ShopOrder(list.optJSONObject(i)));
		pageCount = json.optInt("pageCount", 1);
	}
}
