package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The shipping fees of the cart's sellers for a receiver's city.
 */
public final class YunfeiResult {
	public ApiResponse status;
	public ArrayList items = new ArrayList();

	public YunfeiResult(JSONObject json) {
		status = ApiResponse.of(json);
		JSONArray list = json.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++)
			items.add(new YunfeiItem(list.optJSONObject(i)));
	}
}
