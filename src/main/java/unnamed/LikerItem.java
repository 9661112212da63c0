/*
 * Reads one liker's id, name and avatar URL from JSON; a null object reads as empty, so missing
 * keys give 0 or empty strings.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A person who likes the goods.
 */
public final class LikerItem implements Serializable {
	public long id;
	public String name;
	public String avatarUrl;

	public LikerItem(JSONObject json) {
		json = json == null ? new JSONObject() : json;
		id = json.optLong("id");
		name = json.optString("name");
		avatarUrl = json.optString("avatarUrl");
	}
}
