package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One entry of a module page, or one block of it: a block has a kind, its config and its entries
 * (children); a custom block names the layout it inflates.
 */
public final class ModuleItem implements Serializable {
	public String title = "";
	public String subtitle = "";
	public String imageUrl = "";
	public ImageSource imageSource = new ImageSource();
	public ArrayList actions = new ArrayList();
	public int kind;
	public ModuleConfig config;
	public ArrayList children = new ArrayList();
	public String layout = "";

	public ModuleItem(JSONObject json) {
		title = json.optString("title");
		subtitle = json.optString("subtitle");
		imageUrl = json.optString("imageUrl");
		JSONObject source = json.optJSONObject("imageSource");
		if (source != null) {
			imageSource.type = source.optInt("type");
			if (source.has("action"))
				imageSource.action = new ActionItem(source.optJSONObject("action"));
		}
		actions = ActionItem.list(json.optJSONArray("actions"));
		kind = json.optInt("kind");
		config = new ModuleConfig(json.optJSONObject("config"));
		children = list(json.optJSONArray("children"));
		layout = json.optString("layout");
	}

	public static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ModuleItem(array.optJSONObject(i)));
		return items;
	}
}
