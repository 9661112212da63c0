package unnamed;

import org.json.JSONObject;

/**
 * The reply of a passport call: its status and the login token it issued.
 */
public class HttpResult {
	public ApiResponse status;
	public String token;

	public HttpResult(JSONObject json) {
		status = ApiResponse.of(json);
		token = json.optString("token");
	}
}
