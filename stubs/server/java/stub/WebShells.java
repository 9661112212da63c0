/*
 * Stand-in backend, web shells: the start-up ad's settings ("adv"), the HTML mode's settings
 * ("htmlMode"), the action groups that app links in web pages open, the web pages themselves
 * ("pages", by name) and the count of each page that finished loading in the app.
 */
package stub;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WebShells {
	/** The ad's settings; a test may change them, or remove them (no ad). */
	public final JSONObject adv;
	public final JSONObject htmlMode;
	/** How often each page URL finished loading in the app. */
	public final Map<String, Integer> visits = new ConcurrentHashMap<>();
	private final JSONObject groups;
	private final JSONObject pages;

	WebShells(StubServer server) {
		JSONObject web = server.data.optJSONObject("web");
		adv = web.optJSONObject("adv");
		htmlMode = web.optJSONObject("htmlMode");
		groups = web.optJSONObject("actionGroups");
		pages = web.optJSONObject("pages");
		server.route("/app/AdvConfig.", request -> settings(adv, "No ad is planned."));
		server.route("/app/HtmlMode.", request -> settings(htmlMode, "No HTML mode is set up."));
		server.route("/app/ActionGroup.", this::group);
		server.route("/utility/PageFinish.", this::pageFinished);
		server.route("/web/", request -> pages.optString(request.path.substring("/web/".length()).replaceFirst("\\..*$", ""), null));
	}

	private static JSONObject settings(JSONObject settings, String missing) throws Exception {
		return settings == null || settings.length() == 0 ? StubServer.reply(false, missing) : StubServer.reply(true, "").put("settings", settings);
	}

	private JSONObject group(StubServer.Request request) throws Exception {
		JSONArray actions = groups.optJSONArray(request.param("id"));
		return actions == null ? StubServer.reply(false, "No such action group.") : StubServer.reply(true, "").put("actions", actions);
	}

	private JSONObject pageFinished(StubServer.Request request) throws Exception {
		if (request.param("url").isEmpty())
			return StubServer.reply(false, "No page given.");
		visits.merge(request.param("url"), 1, Integer::sum);
		return StubServer.reply(true, "");
	}
}
