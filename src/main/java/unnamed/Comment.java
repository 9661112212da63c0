package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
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
	/** The writer's level: 0 none, 1, or higher. */
	public int level;
	/** The rating that a shop comment gives. */
	public String score;
	/** The pictures (TagItem) of the comment. */
	public ArrayList images = new ArrayList();
	/** What the comment's action text opens, if it shows one. */
	public ActionItem action;
	public boolean showAction;

	public Comment(JSONObject json) {
		json = json == null ? new JSONObject() : json;
		id = json.optLong("id");
		uid = json.optLong("uid");
		name = json.optString("name");
		avatarUrl = json.optString("avatarUrl");
		time = json.optString("time");
		content = json.optString("content");
		level = json.optInt("level");
		score = json.optString("score");
		JSONArray pictures = json.optJSONArray("images");
		for (int i = 0; pictures != null && i < pictures.length(); i++) {
			TagItem image = new TagItem();
			image.url = pictures.optString(i);
			images.add(image);
		}
		if (json.optJSONObject("action") != null)
			action = new ActionItem(json.optJSONObject("action"));
		showAction = action != null;
	}
}
