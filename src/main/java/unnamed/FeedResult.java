package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A reply that carries entries: the places of a map page, or the result of a shake.
 */
public final class FeedResult {
	public ApiResponse status;
	public ArrayList items = new ArrayList();

	public FeedResult(JSONObject json) {
		status = ApiResponse.of(json);
		JSONArray list = json.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++)
			items.add(new FeedItem(list.optJSONObject(i)));
	}
}
