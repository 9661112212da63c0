/*
 * Stand-in backend, social pages: the friend feed, person cards and posts of the data file
 * ("feed", "people", "posts"), each post keeping its comments and likes, served page by page.
 */
package stub;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Social {
	/** Entries of a post's list on one page. */
	static final int LIST_PAGE = 5;
	/** The friends' feed, newest first; a test may add to it. */
	public final List<JSONObject> feed = new ArrayList<>();
	/** The person cards by user id, and the posts by id; a test may remove or change one. */
	public final JSONObject people;
	public final JSONObject posts;

	Social(StubServer server) throws Exception {
		JSONArray entries = server.data.getJSONArray("feed");
		for (int i = 0; i < entries.length(); i++)
			feed.add(entries.getJSONObject(i));
		people = server.data.getJSONObject("people");
		posts = server.data.getJSONObject("posts");
		server.route("/weshop/user/FriendDynamic", this::feedPage);
		server.route("/content/page/301.", this::person);
		server.route("/content/page/3.", this::post);
		server.route("/weibo/Comments", request -> list(request, "comments"));
		server.route("/weibo/Likes", request -> list(request, "likes"));
	}

	private Object feedPage(StubServer.Request request) throws Exception {
		int size = Math.max(1, Modules.parse(request.param("Size"), 20));
		int count = Math.max(1, (feed.size() + size - 1) / size);
		int page = Math.max(1, Modules.parse(request.param("Page"), 1));
		if (page > count)
			return StubServer.reply(false, "There are no more entries.");
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(feed.size(), page * size); i++)
			items.put(feed.get(i));
		return StubServer.reply(true, "").put("paging", new JSONObject().put("pageIndex", page).put("pageCount", count)).put("items", items);
	}

	/** The card of the person "hpUid" names. */
	private Object person(StubServer.Request request) throws Exception {
		JSONObject person = people.optJSONObject(request.param("hpUid"));
		if (person == null)
			return StubServer.missing("This person is not here any more.");
		return StubServer.reply(true, "").put("title", person.getString("title")).put("content", new JSONObject().put("data", person.get("data")));
	}

	/** The post whose id is ZID, with the addresses of its comments and likes. */
	private Object post(StubServer.Request request) throws Exception {
		String id = request.param("ZID");
		JSONObject post = posts.optJSONObject(id);
		if (post == null)
			return StubServer.missing("This post was deleted.");
		JSONObject content = new JSONObject().put("html", post.getString("html")).put("listUrl", "/weibo/Comments.aspx?WeiboID=" + id).put("secondListUrl", "/weibo/Likes.aspx?WeiboID=" + id);
		return StubServer.reply(true, "").put("title", post.getString("title")).put("pageIndex", Modules.parse(request.param("Page"), 1)).put("content", content);
	}

	/** Page "Page" of the comments or likes of post "WeiboID". */
	private Object list(StubServer.Request request, String name) throws Exception {
		JSONObject post = posts.optJSONObject(request.param("WeiboID"));
		if (post == null)
			return StubServer.missing("This post was deleted.");
		JSONArray all = post.getJSONArray(name);
		int page = Math.max(1, Modules.parse(request.param("Page"), 1));
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * LIST_PAGE; i < Math.min(all.length(), page * LIST_PAGE); i++)
			items.put(all.get(i));
		JSONObject list = new JSONObject().put("items", items);
		if (page * LIST_PAGE < all.length())
			list.put("nextUrl", request.path + "?WeiboID=" + request.param("WeiboID") + "&Page=" + (page + 1));
		return StubServer.reply(true, "").put("paging", new JSONObject().put("pageNo", page)).put("listData", list);
	}
}
