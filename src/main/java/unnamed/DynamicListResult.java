package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of the friend feed: its status, which page of how many, and its entries.
 */
public final class DynamicListResult {
	public ApiResponse status;
	public Paging paging = new Paging();
	public ArrayList items = new ArrayList();

	public DynamicListResult(JSONObject json) {
		status = ApiResponse.of(json);
		JSONObject page = json.optJSONObject("paging");
		if (page != null) {
			paging.pageIndex = page.optInt("pageIndex");
			paging.pageCount = page.optInt("pageCount");
		}
		JSONArray entries = json.optJSONArray("items");
		for (int i = 0; entries != null && i < entries.length(); i++)
			items.add(new DynamicItem(entries.optJSONObject(i)));
	}

	public static final class Paging {
		public int pageIndex;
		public int pageCount;
	}
}
