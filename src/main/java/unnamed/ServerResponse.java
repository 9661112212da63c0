package unnamed;

import org.json.JSONObject;

/**
 * Reply of adding a receiver address: the status and the new receiver's id.
 */
public final class ServerResponse {
	public ApiResponse status;
	public int receiverId;

	public ServerResponse(JSONObject json) {
		status = ApiResponse.of(json);
		receiverId = json.optInt("receiverId");
	}
}
