package unnamed;

import org.json.JSONObject;

/**
 * One message of a conversation (who wrote it, its text and time, whether the user wrote it), or,
 * in the last-messages list, one conversation with its newest message, unread count and action.
 */
public final class MessageItem {
	public String name;
	public String avatar;
	public String content;
	public String time;
	public boolean mine;
	public int unread;
	public ActionItem action;

	public MessageItem(JSONObject json) {
		name = json.optString("name");
		avatar = json.optString("avatar");
		content = json.optString("content");
		time = json.optString("time");
		mine = json.optBoolean("mine");
		unread = json.optInt("unread");
		JSONObject open = json.optJSONObject("action");
		action = open == null ? null : new ActionItem(open);
	}
}
