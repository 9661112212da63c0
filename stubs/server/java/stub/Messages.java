/*
 * Stand-in backend, messages and shares: keeps the messages of each conversation between two users
 * (seeded from "messages"), sends them page by page, newest page first, marks what the reader has
 * read, lists each user's conversations with their unread counts, and records the shares that users
 * make, each with a page of its own at its link; a share to the friend feed joins the feed.
 */
package stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Messages {
	/** The messages of each conversation ("uid-uid", the lower first), oldest first. */
	public final Map<String, List<JSONObject>> conversations = new TreeMap<>();
	/** The shares made, in order; a share's number is its index. */
	public final List<JSONObject> shares = new ArrayList<>();
	private final StubServer server;

	Messages(StubServer server) throws Exception {
		this.server = server;
		JSONArray seed = server.data.optJSONArray("messages");
		for (int i = 0; seed != null && i < seed.length(); i++) {
			JSONObject message = seed.getJSONObject(i);
			conversation(message.getString("from"), message.getString("to")).add(message);
		}
		server.route("/weshop/user/WsMsgAdd.", this::add);
		server.route("/weshop/user/WsMsgList.", this::list);
		server.route("/weshop/user/WsMsgLast.", this::last);
		server.route("/content/share2aiidnew.", this::share);
		server.route("/content/shared/", this::sharedPage);
	}

	private synchronized List<JSONObject> conversation(String one, String other) {
		String key = one.compareTo(other) < 0 ? one + "-" + other : other + "-" + one;
		return conversations.computeIfAbsent(key, k -> new ArrayList<>());
	}

	/** The message as user sees it: who wrote it, its text and time, whether user wrote it. */
	private JSONObject shown(JSONObject message, String user) throws Exception {
		JSONObject writer = server.accounts.users.get(message.getString("from"));
		return new JSONObject().put("name", writer.getString("name")).put("content", message.getString("content")).put("time", message.getString("time")).put("mine", message.getString("from").equals(user));
	}

	private Object add(StubServer.Request request) throws Exception {
		String user = server.accounts.userOf(request.param("token"));
		String to = request.param("toUid");
		String text = request.param("Msg").trim();
		if (user == null)
			return StubServer.reply(false, "Log in to send messages.");
		if (!server.accounts.users.containsKey(to))
			return StubServer.reply(false, "There is no such person.");
		if (text.length() == 0)
			return StubServer.reply(false, "Write a message first.");
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
		JSONObject message = new JSONObject().put("from", user).put("to", to).put("content", text).put("time", now);
		List<JSONObject> messages = conversation(user, to);
		synchronized (this) {
			messages.add(message);
		}
		return StubServer.reply(true, "").put("data", shown(message, user));
	}

	/** Page "Page" (1 = newest) of "Size" messages of the user's conversation with "toUid", read now. */
	private synchronized Object list(StubServer.Request request) throws Exception {
		String user = server.accounts.userOf(request.param("token"));
		if (user == null)
			return StubServer.reply(false, "Log in to read your messages.");
		List<JSONObject> messages = conversation(user, request.param("toUid"));
		int size = Math.max(1, Modules.parse(request.param("Size"), 20));
		int count = Math.max(1, (messages.size() + size - 1) / size);
		int page = Math.min(Math.max(1, Modules.parse(request.param("Page"), 1)), count);
		JSONArray items = new JSONArray();
		for (int i = Math.max(0, messages.size() - page * size); i < messages.size() - (page - 1) * size; i++) {
			items.put(shown(messages.get(i), user));
			if (messages.get(i).getString("to").equals(user))
				messages.get(i).put("read", true);
		}
		return StubServer.reply(true, "").put("pageIndex", page).put("pageCount", count).put("items", items);
	}

	/** The user's conversations, newest first: the other person, the last message, unread count. */
	private synchronized Object last(StubServer.Request request) throws Exception {
		String user = server.accounts.userOf(request.param("token"));
		if (user == null)
			return StubServer.reply(false, "Log in to read your messages.");
		List<JSONObject> rows = new ArrayList<>();
		for (Map.Entry<String, List<JSONObject>> entry : conversations.entrySet()) {
			String[] uids = entry.getKey().split("-");
			if (entry.getValue().isEmpty() || !uids[0].equals(user) && !uids[1].equals(user))
				continue;
			JSONObject other = server.accounts.users.get(uids[0].equals(user) ? uids[1] : uids[0]);
			JSONObject lastMessage = entry.getValue().get(entry.getValue().size() - 1);
			int unread = 0;
			for (JSONObject message : entry.getValue())
				if (message.getString("to").equals(user) && !message.optBoolean("read"))
					unread++;
			JSONObject action = new JSONObject().put("type", 1201).put("title", other.getString("name")).put("actionParam", "&toUid=" + other.getString("uid"));
			rows.add(new JSONObject().put("name", other.getString("name")).put("avatar", other.optString("avatar")).put("content", lastMessage.getString("content")).put("time", lastMessage.getString("time")).put("unread", unread).put("action", action));
		}
		rows.sort((a, b) -> b.optString("time").compareTo(a.optString("time")));
		return StubServer.reply(true, "").put("items", new JSONArray(rows));
	}

	/** Records a share of the page that "ActionItem" names and answers with its link. */
	private Object share(StubServer.Request request) throws Exception {
		String user = server.accounts.userOf(request.param("token"));
		String title = request.param("title");
		if (user == null)
			return StubServer.reply(false, "Log in to share.");
		if (title.length() == 0)
			return StubServer.reply(false, "This page has nothing to share.");
		String image = request.param("imgurl");
		String imageUrl = image.length() == 0 || image.startsWith("http") ? image : server.baseUrl() + "/image/" + image + "?w=100&h=100";
		JSONObject share = new JSONObject().put("user", user).put("type", Modules.parse(request.param("sharetype"), 0)).put("title", title).put("description", request.param("description")).put("action", request.param("ActionItem")).put("imageUrl", imageUrl);
		int number;
		synchronized (this) {
			shares.add(share);
			number = shares.size() - 1;
		}
		share.put("url", server.baseUrl() + "/content/shared/" + number + ".aspx");
		if (share.getInt("type") == 3) {
			JSONObject sharer = server.accounts.users.get(user);
			JSONObject person = new JSONObject().put("uid", user).put("name", sharer.getString("name")).put("avatarUrl", sharer.optString("avatar"));
			JSONArray images = image.length() == 0 ? new JSONArray() : new JSONArray().put(image);
			server.social.feed.add(0, new JSONObject().put("type", 3).put("time", new SimpleDateFormat("HH:mm", Locale.US).format(new Date())).put("user", person).put("share", new JSONObject().put("images", images).put("remark", title)));
		}
		return StubServer.reply(true, "Shared.").put("title", title).put("description", share.getString("description")).put("url", share.getString("url")).put("imageUrl", imageUrl);
	}

	/** The page at a share's link: its title and description. */
	private Object sharedPage(StubServer.Request request) throws Exception {
		int number = Modules.parse(request.path.replaceAll("\\D", ""), -1);
		if (number < 0 || number >= shares.size())
			return null;
		JSONObject share = shares.get(number);
		return "<html><body><h1>" + escape(share.getString("title")) + "</h1><p>" + escape(share.getString("description")) + "</p></body></html>";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;");
	}
}
