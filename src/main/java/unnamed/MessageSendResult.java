package unnamed;

import org.json.JSONObject;

/**
 * The server's answer to a sent message: its status and the message as stored, with its time.
 */
public final class MessageSendResult {
	public ApiResponse status;
	public MessageItem data;

	public MessageSendResult(JSONObject json) {
		status = ApiResponse.of(json);
		JSONObject message = json.optJSONObject("data");
		data = message == null ? null : new MessageItem(message);
	}
}
