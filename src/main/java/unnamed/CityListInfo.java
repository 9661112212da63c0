/*
 * Reads a child-region reply into its status, the hasChildren flag and one CityInfo per entry of
 * "cities".
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The child regions of one region, as the server lists them.
 */
public final class CityListInfo implements Serializable {
	public ApiResponse response;
	public boolean hasChildren;
	public ArrayList cities = new ArrayList();

	public CityListInfo(JSONObject json) {
		response = ApiResponse.of(json);
		hasChildren = json.optBoolean("hasChildren");
		JSONArray list = json.optJSONArray("cities");
		// A missing "cities" array leaves the list empty rather than null.
		for (int i = 0; list != null && i < list.length(); i++)
			cities.add(new CityInfo(list.optJSONObject(i)));
	}
}
