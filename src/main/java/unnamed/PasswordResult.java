package unnamed;

import org.json.JSONObject;

/**
 * The reply of a password change: like HttpResult.
 */
public final class PasswordResult extends HttpResult {
	public PasswordResult(JSONObject json) {
		super(json);
	}
}
