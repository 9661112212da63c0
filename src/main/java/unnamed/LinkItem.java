package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A link of the goods page: its label and the action it opens.
 */
public final class LinkItem implements Serializable {
	public String title;
	public ActionItem action;

	public LinkItem(JSONObject json) {
		title = json.optString("title");
		action = new ActionItem(json.optJSONObject("action") == null ? new JSONObject() : json.optJSONObject("action"));
	}
}
