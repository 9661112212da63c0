package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A module page as the server sends it: its status, title and blocks.
 */
public final class ModulePage implements Serializable {
	public ApiResponse status;
	public String title;
	public ArrayList modules;

	public ModulePage(JSONObject json) {
		status = ApiResponse.of(json);
		title = json.optString("title");
		modules = ModuleItem.list(json.optJSONArray("modules"));
	}
}
