package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One entry of a person card: who, when, a photo or an order block, a description, and the
 * action a tap opens.
 */
public final class AlbumItem implements Serializable {
	public String avatarId;
	public String name;
	public String time;
	public String photoId;
	public String description;
	public AlbumExtra extra;
	public ActionItem action;

	public AlbumItem(JSONObject json) {
		avatarId = json.optString("avatarId");
		name = json.optString("name");
		time = json.optString("time");
		photoId = json.optString("photoId");
		description = json.optString("description");
		if (json.has("extra"))
			extra = new AlbumExtra(json.optJSONObject("extra"));
		if (json.has("action"))
			action = new ActionItem(json.optJSONObject("action"));
	}
}
