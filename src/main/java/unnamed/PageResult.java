package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A page the server built for an action (a person card, a post, ...): its status, title, the
 * request it answers and its content.
 */
public class PageResult implements Serializable {
	public ApiResponse status;
	public String title;
	public PageRequest request = new PageRequest();
	public PageContent content = new PageContent();

	public PageResult(JSONObject json) {
		status = ApiResponse.of(json);
		title = json.optString("title");
		request.pageIndex = json.optInt("pageIndex", 1);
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
