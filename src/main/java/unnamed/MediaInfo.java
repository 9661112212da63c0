package unnamed;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * A picture or a match of a feed entry: its picture URLs and its caption.
 */
public final class MediaInfo implements Serializable {
	public List imageUrls;
	public String caption;

	public MediaInfo(JSONObject json) {
		imageUrls = DynamicItem.strings(json, "imageUrls");
		caption = json.optString("caption");
	}
}
