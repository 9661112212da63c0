package unnamed;

import android.graphics.Color;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The start-up ad's settings from the server: how often it shows, how, which picture and what a
 * tap on it opens.
 */
public final class AdvConfig {
	public ApiResponse status;
	public int intervalMinutes;
	/** 0: a picture that opens actionItems[0] on a tap; 1: a picture only. */
	public int displayType;
	public int backgroundColor;
	public boolean touchToClose;
	public String imageUrl;
	public ArrayList actionItems;
	/** How long the ad shows, in milliseconds. */
	public int showDuration;

	public AdvConfig(JSONObject reply) {
		status = ApiResponse.of(reply);
		JSONObject settings = reply.optJSONObject("settings");
		settings = settings == null ? new JSONObject() : settings;
		intervalMinutes = settings.optInt("intervalMinutes");
		displayType = settings.optInt("displayType");
		backgroundColor = Color.parseColor(settings.optString("backgroundColor", "#000000"));
		touchToClose = settings.optBoolean("touchToClose");
		imageUrl = settings.optString("imageUrl");
		actionItems = ActionItem.list(settings.optJSONArray("actions"));
		showDuration = settings.optInt("showDuration", 3000);
	}
}
