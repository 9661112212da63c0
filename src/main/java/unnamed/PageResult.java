package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A page the server built for an action (a content page, a person card, a post, ...): its status,
 * title, the request it answers and its content; a content page also its page count, web
 * addresses, info and the actions its links name by index.
 */
public class PageResult implements Serializable {
	public ApiResponse status;
	public String title;
	public PageRequest request = new PageRequest();
	public PageContent content = new PageContent();
	public int pageCount;
	/** The page's address on the web, opened in the browser; null when it has none. */
	public String webUrl;
	/** The original address of the page; empty when it has none. */
	public String orgUrl;
	/** What the content info shows. */
	public String info;
	public ArrayList actionItems;

	public PageResult(JSONObject json) {
		status = ApiResponse.of(json);
		title = json.optString("title");
		request.pageIndex = json.optInt("pageIndex", 1);
		pageCount = json.optInt("pageCount", 1);
		webUrl = json.has("webUrl") ? json.optString("webUrl") : null;
		orgUrl = json.optString("orgUrl");
		info = json.optString("info");
		actionItems = ActionItem.list(json.optJSONArray("actionItems"));
		JSONObject body = json.optJSONObject("content");
		if (body == null)
			return;
		content.html = body.optString("html");
		content.listUrl = body.optString("listUrl");
		content.secondListUrl = body.optString("secondListUrl");
		if (body.has("data"))
			content.data = new PersonDetailData(body.optJSONObject("data"));
	}

	/** Which page of the content was asked for. */
	public static final class PageRequest implements Serializable {
		public int pageIndex;
	}

	/** The page's body: a person card's data, or a post's text and the URLs of its two lists. */
	public static final class PageContent implements Serializable {
		public PersonDetailData data;
		public String html = "";
		public String listUrl = "";
		public String secondListUrl = "";
	}
}
