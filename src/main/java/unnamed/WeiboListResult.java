package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of a post's list (its comments or its likes): the entries, the URL of the next page
 * (null on the last) and the number of this page.
 */
public final class WeiboListResult {
	public ApiResponse response;
	public Content content = new Content();
	public Paging paging = new Paging();

	public WeiboListResult(JSONObject json) {
		response = ApiResponse.of(json);
		JSONObject page = json.optJSONObject("paging");
		paging.pageNo = page == null ? 1 : page.optInt("pageNo", 1);
		JSONObject list = json.optJSONObject("listData");
		if (list == null)
			return;
		JSONArray items = list.optJSONArray("items");
		for (int i = 0; items != null && i < items.length(); i++)
			content.listData.items.add(new WeiboItem(items.optJSONObject(i)));
		content.listData.nextUrl = list.isNull("nextUrl") ? null : list.optString("nextUrl");
	}

	public static final class Content {
		public ListData listData = new ListData();
	}

	public static final class ListData {
		public ArrayList items = new ArrayList();
		public String nextUrl;
	}

	public static final class Paging {
		public int pageNo;
	}
}
