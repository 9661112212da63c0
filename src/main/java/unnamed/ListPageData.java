package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of a list page: its status, title, the filters of its header, its list entries or grid
 * cells, and how many pages there are.
 */
public final class ListPageData {
	public ApiResponse response;
	public String title;
	/** The text filters (ActionItems) shown above the list. */
	public ArrayList header;
	public ArrayList listItems = new ArrayList();
	public ArrayList gridItems = new ArrayList();
	public int pageCount;

	public ListPageData(JSONObject json) {
		response = ApiResponse.of(json);
		title = json.optString("title");
		header = ActionItem.list(json.optJSONArray("filters"));
		pageCount = json.optInt("pageCount", 1);
		JSONArray list = json.optJSONArray("listItems");
		for (int i = 0; list != null && i < list.length(); i++)
			listItems.add(new FeedItem(list.optJSONObject(i)));
		JSONArray grid = json.optJSONArray("gridItems");
		for (int i = 0; grid != null && i < grid.length(); i++)
			gridItems.add(new GridItem(grid.optJSONObject(i)));
	}
}
