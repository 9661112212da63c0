package unnamed;

import org.json.JSONObject;

/**
 * The reply of a phone-code login: like HttpResult.
 */
public final class LoginResult extends HttpResult {
	public LoginResult(JSONObject json) {
		super(json);
	}
}
