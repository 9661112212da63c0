package unnamed;

import org.json.JSONObject;

/**
 * The server's newest version: success when there is one to update to.
 */
final class UpdateResponse {
	ApiResponse status;
	String version;
	String description;
	String downloadUrl;

	UpdateResponse(JSONObject json) {
		status = ApiResponse.of(json);
		version = json.optString("version");
		description = json.optString("description");
		downloadUrl = json.optString("downloadUrl");
	}
}
