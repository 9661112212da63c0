package unnamed;

import org.json.JSONObject;

/**
 * The reply to a posted comment: its status and the comment as stored.
 */
public final class CommentResult {
	public ApiResponse status;
	public Comment comment;

	public CommentResult(JSONObject json) {
		status = ApiResponse.of(json);
		comment = new Comment(json.optJSONObject("comment"));
	}
}
