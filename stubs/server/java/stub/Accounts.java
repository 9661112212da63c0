/*
 * Stand-in backend, accounts: registers users, checks passwords (read from the form body, never the
 * query), issues and checks login tokens, renames users and changes passwords, sends phone codes
 * (kept in codes, where a test reads them) and checks them, and serves each user's info, home page
 * and lists. Other stand-in classes find the user of a request with userOf(token).
 */
package stub;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Accounts {
	/** The users by uid, seeded from the data file ("accounts"). */
	public final Map<String, JSONObject> users = new ConcurrentHashMap<>();
	/** The last code sent to each phone. */
	public final Map<String, String> codes = new ConcurrentHashMap<>();
	private final Map<String, String> tokens = new ConcurrentHashMap<>();
	private int lastUid = 1000;

	Accounts(StubServer server) throws Exception {
		JSONArray seed = server.data.optJSONArray("accounts");
		for (int i = 0; seed != null && i < seed.length(); i++)
			add(new JSONObject(seed.getJSONObject(i).toString()));
		server.route("/passport/UserLogin.", this::login);
		server.route("/passport/UserReg.", this::register);
		server.route("/passport/UserNameEdit.", this::rename);
		server.route("/passport/UserPswEdit.", this::changePassword);
		server.route("/weshop/login/WsUserLoginSendPhoneCode.", this::sendCode);
		server.route("/weshop/login/WsUserLoginByPhone.", this::phoneLogin);
		server.route("/weshop/login/WsUserLogout.", this::logout);
		server.route("/weshop/user/UserInfo.", this::userInfo);
		server.route("/weshop/user/HomePage.", this::homePage);
		server.route("/weshop/user/UserList.", this::userList);
	}

	/** The uid of the user that token was issued to, or null. */
	public String userOf(String token) {
		return token == null ? null : tokens.get(token);
	}

	/** The user named name, or null. */
	public JSONObject named(String name) {
		for (JSONObject user : users.values())
			if (user.optString("name").equals(name))
				return user;
		return null;
	}

	private synchronized JSONObject add(JSONObject user) throws Exception {
		if (!user.has("uid"))
			user.put("uid", String.valueOf(++lastUid));
		lastUid = Math.max(lastUid, Integer.parseInt(user.getString("uid")));
		users.put(user.getString("uid"), user);
		return user;
	}

	private String issue(JSONObject user) throws Exception {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, user.getString("uid"));
		return token;
	}

	private JSONObject current(StubServer.Request request) {
		String uid = userOf(request.param("token"));
		return uid == null ? null : users.get(uid);
	}

	private static JSONObject notLoggedIn() throws Exception {
		return StubServer.reply(false, "Please log in first.");
	}

	private Object login(StubServer.Request request) throws Exception {
		JSONObject user = named(request.param("u"));
		if (user == null || !user.getString("password").equals(request.field("p")))
			return StubServer.reply(false, "Wrong user name or password.");
		return StubServer.reply(true, "Welcome, " + user.getString("name") + ".").put("token", issue(user));
	}

	private synchronized Object register(StubServer.Request request) throws Exception {
		String name = request.param("UserName").trim();
		if (name.isEmpty() || request.field("PassWord").isEmpty())
			return StubServer.reply(false, "Name and password are required.");
		if (named(name) != null)
			return StubServer.reply(false, "The name \"" + name + "\" is taken.");
		JSONObject user = add(new JSONObject().put("name", name).put("password", request.field("PassWord"))
				.put("phone", request.param("UserPhone")).put("email", request.param("UserEmail")));
		return StubServer.reply(true, "Registered.").put("token", issue(user));
	}

	private synchronized Object rename(StubServer.Request request) throws Exception {
		JSONObject user = current(request);
		String name = request.param("NewUserName").trim();
		if (user == null)
			return notLoggedIn();
		if (!user.getString("password").equals(request.field("PassWord")))
			return StubServer.reply(false, "Wrong password.");
		if (name.isEmpty() || named(name) != null)
			return StubServer.reply(false, "The name \"" + name + "\" is not free.");
		user.put("name", name);
		tokens.remove(request.param("token"));
		return StubServer.reply(true, "Your name is now " + name + ".").put("token", issue(user));
	}

	private Object changePassword(StubServer.Request request) throws Exception {
		JSONObject user = current(request);
		if (user == null)
			return notLoggedIn();
		if (!user.getString("password").equals(request.field("OldPassWord")))
			return StubServer.reply(false, "Wrong old password.");
		if (request.field("NewPassWord").isEmpty())
			return StubServer.reply(false, "The new password is empty.");
		user.put("password", request.field("NewPassWord"));
		return StubServer.reply(true, "Password changed.");
	}

	private Object sendCode(StubServer.Request request) throws Exception {
		String phone = request.param("phone");
		if (!phone.matches("1\\d{10}"))
			return StubServer.reply(false, "\"" + phone + "\" is not a mobile number.");
		codes.put(phone, String.valueOf(100000 + new java.util.Random().nextInt(900000)));
		return StubServer.reply(true, "The code was sent.");
	}

	private synchronized Object phoneLogin(StubServer.Request request) throws Exception {
		String phone = request.param("phone");
		String code = codes.get(phone);
		if (code == null || !code.equals(request.param("code")))
			return StubServer.reply(false, "Wrong code.");
		codes.remove(phone);
		JSONObject user = null;
		for (JSONObject each : users.values())
			if (each.optString("phone").equals(phone))
				user = each;
		if (user == null)
			user = add(new JSONObject().put("name", phone).put("password", UUID.randomUUID().toString()).put("phone", phone));
		return StubServer.reply(true, "Welcome, " + user.getString("name") + ".").put("token", issue(user));
	}

	private Object logout(StubServer.Request request) throws Exception {
		if (tokens.remove(request.param("token")) == null)
			return notLoggedIn();
		return StubServer.reply(true, "Logged out.");
	}

	private static JSONObject person(JSONObject user) throws Exception {
		return new JSONObject().put("uid", user.getString("uid")).put("name", user.getString("name")).put("avatarUrl", user.optString("avatar"));
	}

	private Object userInfo(StubServer.Request request) throws Exception {
		JSONObject user = current(request);
		if (user == null)
			return notLoggedIn();
		int filled = 0;
		for (String field : new String[] { "name", "phone", "email", "avatar" })
			filled += user.optString(field).isEmpty() ? 0 : 25;
		return StubServer.reply(true, "").put("user", person(user)).put("hideAccount", user.optString("hideAccount", "0")).put("progress", filled);
	}

	/**
	 * The home page of user hpUid, or toUID (a user written to), else of the caller: its entries,
	 * size a page.
	 */
	private Object homePage(StubServer.Request request) throws Exception {
		String uid = request.params.containsKey("hpUid") ? request.param("hpUid") : request.params.get("toUID");
		JSONObject user = uid != null ? users.get(uid) : current(request);
		if (user == null)
			return uid != null ? StubServer.reply(false, "No such user.") : notLoggedIn();
		JSONArray all = user.optJSONArray("home") == null ? new JSONArray() : user.getJSONArray("home");
		int size = Math.max(1, Integer.parseInt(request.param("size")));
		int first = (Math.max(1, Integer.parseInt(request.param("page"))) - 1) * size;
		JSONArray entries = new JSONArray();
		for (int i = first; i < all.length() && i < first + size; i++)
			entries.put(all.get(i));
		JSONObject block = new JSONObject().put("kind", 4).put("title", all.length() + " entries").put("children", entries);
		return StubServer.reply(true, "").put("title", user.getString("name")).put("user", person(user))
				.put("modules", new JSONArray().put(block));
	}

	/** The caller's list that FilterType names (or its action list), as a module page. */
	private Object userList(StubServer.Request request) throws Exception {
		JSONObject user = current(request);
		if (user == null)
			return notLoggedIn();
		String name = request.params.containsKey("FilterType") ? request.param("FilterType") : "actions";
		JSONObject list = user.optJSONObject("lists") == null ? null : user.getJSONObject("lists").optJSONObject(name);
		if (list == null)
			return StubServer.reply(false, "There is no list " + name + ".");
		JSONObject block = new JSONObject().put("kind", 4).put("children", list.optJSONArray("children"));
		return StubServer.reply(true, "").put("title", list.optString("title")).put("modules", new JSONArray().put(block));
	}
}
