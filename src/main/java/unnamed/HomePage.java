package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A user's home page (the personal center): the user and the page's blocks.
 */
public final class HomePage implements Serializable {
	public ApiResponse status;
	public DynamicItem item;
	public ModulePage page;

	public HomePage(JSONObject json) {
		status = ApiResponse.of(json);
		item = new DynamicItem(json);
		page = new ModulePage(json);
	}
}
