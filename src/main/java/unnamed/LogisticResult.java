package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A shipment reply: the order's package tabs (each tab's urlSuffix names its track), or the
 * events of one package's track (data.items, newest first).
 */
public final class LogisticResult implements Serializable {
	public ApiResponse status;
	public ArrayList tabs;
	public Track data = new Track();

	/** The events of a track. */
	public static final class Track implements Serializable {
		public ArrayList items = new ArrayList();
	}

	public LogisticResult(JSONObject json) {
		status = ApiResponse.of(json);
		tabs = ActionItem.list(json.optJSONArray("tabs"));
		JSONArray items = json.optJSONArray("items");
		for (int i = 0; items != null && i < items.length(); i++)
			data.items.add(new LogisticItem(items.optJSONObject(i)));
	}
}
