package unnamed;

import org.json.JSONObject;

/**
 * The reply to a like or unlike: its status and the liker it added or took away.
 */
public final class LikeResult {
	public ApiResponse status;
	public LikerItem liker;
	public int likeCount;

	public LikeResult(JSONObject json) {
		status = ApiResponse.of(json);
		liker = new LikerItem(json.optJSONObject("liker"));
		likeCount = json.optInt("likeCount");
	}
}
