package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of the comments of goods or of a shop, and where it stands among the pages.
 */
public final class CommentListResult implements Serializable {
	public ApiResponse status;
	public Paging paging = new Paging();
	public ArrayList comments = new ArrayList();

	/** The page shown and the number of pages. */
	public static final class Paging implements Serializable {
		public int page;
		public int pageCount;
	}

	public CommentListResult(JSONObject json) {
		status = ApiResponse.of(json);
		paging.page = json.optInt("page", 1);
		paging.pageCount = json.optInt("pageCount", 1);
		JSONArray list = json.optJSONArray("comments");
		for (int i = 0; list != null && i < list.length(); i++)
			comments.add(new Comment(list.optJSONObject(i)));
	}
}
