package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The person at the head of a person card, with three counts (each opens its own page).
 */
public final class PersonInfo implements Serializable {
	public String avatarUrl;
	public String name;
	public String description;
	public String signature;
	public boolean badgeActive;
	public PersonStat leftStat;
	public PersonStat middleStat;
	public PersonStat rightStat;

	public PersonInfo(JSONObject json) {
		avatarUrl = json.optString("avatarUrl");
		name = json.optString("name");
		description = json.optString("description");
		signature = json.optString("signature");
		badgeActive = json.optBoolean("badgeActive");
		leftStat = new PersonStat(json.optJSONObject("leftStat"));
		middleStat = new PersonStat(json.optJSONObject("middleStat"));
		rightStat = new PersonStat(json.optJSONObject("rightStat"));
	}

	/** One count of the person, its label and the action that opens what it counts. */
	public static final class PersonStat implements Serializable {
		public int count;
		public String label = "";
		public ActionItem action;

		PersonStat(JSONObject json) {
			if (json == null)
				return;
			count = json.optInt("count");
			label = json.optString("label");
			if (json.has("action"))
				action = new ActionItem(json.optJSONObject("action"));
		}
	}
}
