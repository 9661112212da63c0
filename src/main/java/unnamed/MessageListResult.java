package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of messages (oldest first), or the user's conversations: status, page of how many, items.
 */
public final class MessageListResult {
	public ApiResponse status;
	public int pageIndex;
	public int pageCount;
	public ArrayList items = new ArrayList();

	public MessageListResult(JSONObject json) {
		status = ApiResponse.of(json);
		pageIndex = json.optInt("pageIndex");
		pageCount = json.optInt("pageCount");
		JSONArray list = json.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++)
			items.add(new MessageItem(list.optJSONObject(i)));
	}
}
