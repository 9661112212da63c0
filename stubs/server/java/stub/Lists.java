/*
 * Stand-in backend, list and content pages: serves the list pages of the data file ("lists") page
 * by page, filtered by category (ItemID) and tag (filter), and the content pages ("contents") by
 * SourceID or NavID (for kind 0, and kind 402 that dismisses a notice), optimised or original,
 * page by page. The tab pictures of its data file ("images") join the pictures that Modules serves.
 */
package stub;


import org.json.JSONArray;
import org.json.JSONObject;

public final class Lists {
	/** The list pages and content pages by name; a test may add, remove or change one. */
	public final JSONObject lists;
	public final JSONObject contents;

	Lists(StubServer server) throws Exception {
		lists = server.data.optJSONObject("lists");
		contents = server.data.optJSONObject("contents");
		server.route("/list/", this::list);
		server.route("/content/page/0.", this::content);
		server.route("/content/page/402.", this::content);
	}

	private Object list(StubServer.Request request) throws Exception {
		JSONObject list = lists.optJSONObject(request.param("list"));
		if (list == null)
			return missing("list", request.param("list"));
		String category = request.param("ItemID");
		String tag = request.param("filter");
		JSONArray filters = new JSONArray();
		JSONArray given = list.optJSONArray("filters");
		for (int i = 0; given != null && i < given.length(); i++) {
			JSONObject filter = new JSONObject(given.getJSONObject(i).toString());
			filters.put(filter.put("checkState", filter.optString("actionParam").equals(tag.length() == 0 ? "" : "&filter=" + tag) ? 10 : 11));
		}
		JSONArray found = new JSONArray();
		JSONArray items = list.optJSONArray("items");
		boolean pick = list.optBoolean("pickCategory") && category.length() == 0;
		for (int i = 0; !pick && items != null && i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			if ((category.length() == 0 || category.equals(item.optString("category"))) && (tag.length() == 0 || String.valueOf(item.optJSONArray("tags")).contains("\"" + tag + "\"")))
				found.put(item);
		}
		int size = list.optInt("pageSize", 10);
		int page = Math.max(1, Integer.parseInt(request.param("Page")));
		JSONArray shown = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(found.length(), page * size); i++)
			shown.put(found.get(i));
		JSONObject reply = StubServer.reply(true, "").put("title", list.optString("title")).put("filters", filters).put("pageCount", Math.max(1, (found.length() + size - 1) / size));
		reply.put(list.optBoolean("cells") ? "gridItems" : "listItems", shown);
		if (list.has("categories") && (shown.length() == 0 || !list.optBoolean("pickCategory")))
			reply.put("gridItems", list.getJSONArray("categories"));
		return reply;
	}

	private Object content(StubServer.Request request) throws Exception {
		String name = request.param("NavID").length() > 0 ? request.param("NavID") : request.param("SourceID");
		JSONObject content = contents.optJSONObject(name);
		if (content == null)
			return missing("content", name);
		JSONArray pages = content.getJSONArray(request.param("NoOptimize").equals("1") && content.has("original") ? "original" : "pages");
		int page = Math.min(pages.length(), Math.max(1, Integer.parseInt(request.param("Page"))));
		JSONObject reply = new JSONObject(content.toString());
		reply.remove("pages");
		reply.remove("original");
		return reply.put("content", new JSONObject().put("html", pages.getString(page - 1))).put("pageCount", pages.length()).put("StatusInfo", StubServer.reply(true, "").getJSONObject("StatusInfo"));
	}

	/** A failed reply for a page that does not exist, offering the home page. */
	private static JSONObject missing(String kind, String name) throws Exception {
		return StubServer.missing("The " + kind + " \"" + name + "\" does not exist.");
	}
}
