package unnamed;

import org.json.JSONObject;

/**
 * One row of a post's list: who, when, and what they wrote.
 */
public final class WeiboItem {
	public String name;
	public String avatarUrl;
	public String time;
	public String text;

	public WeiboItem(JSONObject json) {
		name = json.optString("name");
		avatarUrl = json.optString("avatarUrl");
		time = json.optString("time");
		text = json.optString("text");
	}
}
