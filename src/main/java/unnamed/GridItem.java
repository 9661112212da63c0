package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A cell of a grid or a row of a full list: picture, title, the id it filters a list by, its type
 * and the actions a tap runs.
 */
public class GridItem implements Serializable {
	public String imageUrl = "";
	public String title = "";
	public String itemId = "";
	public int type;
	public ArrayList actions = new ArrayList();

	public GridItem() {
	}

	public GridItem(JSONObject json) {
		imageUrl = json.optString("imageUrl");
		title = json.optString("title");
		itemId = json.optString("itemId");
		type = json.optInt("type");
		actions = ActionItem.list(json.optJSONArray("actions"));
	}
}
