package unnamed;

import org.json.JSONObject;

/**
 * The reply of an action that the server runs: its StatusInfo, whose returnCode says what was
 * done, or why not.
 */
final class ReturnResult {
	final ApiResponse info;

	ReturnResult(JSONObject reply) {
		info = ApiResponse.of(reply);
	}
}
