package unnamed;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * An album: its name and images, the first being the album id, the cover second.
 */
public final class AlbumCover implements Serializable {
	public String name;
	public List images;

	public AlbumCover(JSONObject json) {
		name = json.optString("name");
		images = ItemDetail.strings(json.optJSONArray("images"));
	}
}
