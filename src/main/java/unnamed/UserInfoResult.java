package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The logged-in user as the server tells: the user (uid, name, avatar), the hide-account flag
 * ("1"/"0") and how complete the profile is, in percent.
 */
public final class UserInfoResult implements Serializable {
	public ApiResponse response;
	public DynamicItem item;
	public String hideAccount;
	public int progress;

	public UserInfoResult(JSONObject json) {
		response = ApiResponse.of(json);
		item = new DynamicItem(json);
		hideAccount = json.optString("hideAccount");
		progress = json.optInt("progress");
	}
}
