/*
 * Stand-in backend, app utilities: the newest release of each app ("releases", keyed by SoftID)
 * for the update check, and the messages that the background check looks for ("notices").
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Utility {
	/** Newest release per SoftID; an app with none is up to date. A test may change them. */
	public final JSONObject releases;
	/** Messages in the order they came, each with its id; a test may add one. */
	public final JSONArray notices;

	Utility(StubServer server) {
		releases = server.data.optJSONObject("releases");
		notices = server.data.optJSONArray("notices");
		server.route("/utility/Update.", this::update);
		server.route("/utility/CheckNew.", this::checkNew);
	}

	private Object update(StubServer.Request request) throws Exception {
		JSONObject release = releases.optJSONObject(request.param("SoftID"));
		if (release == null)
			return StubServer.reply(false, "This is the newest version.");
		return new JSONObject(release.toString()).put("StatusInfo", StubServer.reply(true, "").getJSONObject("StatusInfo"));
	}

	/** The newest message of this app after LastID; NewLastID stays LastID when there is none. */
	private Object checkNew(StubServer.Request request) throws Exception {
		long last = Long.parseLong(request.param("LastID"));
		JSONObject reply = StubServer.reply(true, "").put("NewLastID", last);
		for (int i = 0; i < notices.length(); i++) {
			JSONObject notice = notices.getJSONObject(i);
			if (notice.getLong("id") > reply.getLong("NewLastID") && notice.optString("SoftID").equals(request.param("SoftID")))
				reply.put("NewLastID", notice.getLong("id")).put("NewContent", notice.getString("content")).put("SoftID", notice.getInt("SoftID"))
						.put("SCID", notice.optInt("SCID")).put("ZhuiType", notice.optInt("ZhuiType")).put("ZhuiID", notice.optInt("ZhuiID"));
		}
		return reply;
	}
}
