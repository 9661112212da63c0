package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The server's answer to a share: its status, and the page as it is shared (title, description,
 * link and picture).
 */
public final class ShareResult implements Serializable {
	public ApiResponse status;
	public String title;
	public String description;
	public String url;
	public String imageUrl;

	public ShareResult(JSONObject json) {
		status = ApiResponse.of(json);
		title = json.optString("title");
		description = json.optString("description");
		url = json.optString("url");
		imageUrl = json.optString("imageUrl");
	}
}
