package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The HTML mode's settings from the server: whether a touch on the page shows the floating menu,
 * and the icon shown over the page, what a tap on it opens and how long it stays.
 */
public final class HtmlModeInfo {
	public ApiResponse status;
	public boolean menuEnabled;
	public String iconUrl;
	/** 0: a tap on the icon opens actions[0]; other values: the icon only shows. */
	public int iconAction;
	public int iconDuration;
	public ArrayList actions;

	public HtmlModeInfo(JSONObject reply) {
		status = ApiResponse.of(reply);
		JSONObject settings = reply.optJSONObject("settings");
		settings = settings == null ? new JSONObject() : settings;
		menuEnabled = settings.optBoolean("menuEnabled");
		iconUrl = settings.optString("iconUrl");
		iconAction = settings.optInt("iconAction");
		iconDuration = settings.optInt("iconDuration", 5000);
		actions = ActionItem.list(settings.optJSONArray("actions"));
	}
}
