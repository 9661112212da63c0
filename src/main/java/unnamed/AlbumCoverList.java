package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The albums of a person (WsAlbumList), each with its cover.
 */
public final class AlbumCoverList {
	public ApiResponse status;
	public ArrayList albums = new ArrayList();

	public AlbumCoverList(JSONObject json) {
		status = ApiResponse.of(json);
		JSONArray array = json.optJSONArray("albums");
		for (int i = 0; array != null && i < array.length(); i++)
			albums.add(new AlbumCover(array.optJSONObject(i)));
	}
}
