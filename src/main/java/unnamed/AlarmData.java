package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A new message that the background check found: what the alarm shows and hands to the home
 * screen.
 */
public final class AlarmData implements Serializable {
	int scid;
	int softId;
	int zhuiType;
	int zhuiId;
	public long newLastId;
	public String newContent;

	AlarmData(JSONObject json) {
		scid = json.optInt("SCID");
		softId = json.optInt("SoftID");
		zhuiType = json.optInt("ZhuiType");
		zhuiId = json.optInt("ZhuiID");
		newLastId = json.optLong("NewLastID");
		newContent = json.optString("NewContent");
	}
}
