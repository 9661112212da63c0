package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One event of a shipment track: its time ("yyyy-MM-dd HH:mm:ss"), its text, and the day label
 * that the list gives the first event of a day.
 */
public final class LogisticItem implements Serializable {
	public String dateTime;
	public String text;
	public String dayLabel = "";

	public LogisticItem(JSONObject json) {
		dateTime = json.optString("dateTime");
		text = json.optString("text");
	}
}
