package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One comment: who wrote it, when, and what.
 */
public final class Comment implements Serializable {
	public long id;
	public long uid;
	public String name;
	public String avatarUrl;
	public String time;
	public String content;

	public Comment(JSONObject json) {
		json = json == null ? new JSONObject() : json;
		id = json.optLong("id");
		uid = json.optLong("uid");
		name = json.optString("name");
		avatarUrl = json.optString("avatarUrl");
		time = json.optString("time");
		content = json.optString("content");
	}
}
