package unnamed;

import org.json.JSONObject;

/**
 * A picture as the image viewer shows it: the picture's id or URL, its title and the actions of
 * the viewer's grid.
 */
public final class ImagePage {
	public ApiResponse status;
	public String title;
	public String imageUrl;
	public java.util.ArrayList actions;

	public ImagePage(JSONObject json) {
		status = ApiResponse.of(json);
		title = json.optString("title");
		imageUrl = json.optString("imageUrl");
		actions = ActionItem.list(json.optJSONArray("actions"));
	}
}
