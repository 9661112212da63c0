package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A button of a person card: its text, whether it is active, and the action it opens.
 */
public final class PersonButton implements Serializable {
	public String text;
	public boolean active;
	public ActionItem action;

	/** The button that json describes, or null when there is none. */
	static PersonButton of(JSONObject json) {
		if (json == null)
			return null;
		PersonButton button = new PersonButton();
		button.text = json.optString("text");
		button.active = json.optBoolean("active");
		if (json.has("action"))
			button.action = new ActionItem(json.optJSONObject("action"));
		return button;
	}
}
