package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * An amount as the server sends it: its number (value) and the text to show for it.
 */
public final class PriceText implements Serializable {
	public String value;
	public String text;

	public PriceText(JSONObject json) {
		value = json.optString("value");
		text = json.optString("text");
	}

	public final String getText() {
		return text;
	}
}
