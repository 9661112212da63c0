package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One action of the app: what to open (type), with which parameters. Every entry the server sends
 * carries its actions; ActionDispatcher opens them.
 */
public final class ActionItem implements Serializable {
	public int type;
	public String actionParam = "";
	public int zid;
	public int actionId;
	public String sourceId = "";
	public String moduleUrl = "";
	public String title = "";
	public String imageUrl = "";
	public String url = "";
	public ActionUrl actionUrl;
	public boolean keepHistory;
	public boolean selected;
	public int uiControl;
	public int checkState;
	public boolean confirmed;
	/** The track that a shipment tab names. */
	public String urlSuffix = "";
	public int count;
	public int mode;
	public int toolbarMode;

	public ActionItem() {
	}

	/** An action that opens a URL (a search result, say) as a module page. */
	public ActionItem(ActionUrl actionUrl) {
		this.actionUrl = actionUrl;
		this.type = ActionDispatcher.MODULE_PAGE;
		this.moduleUrl = actionUrl.url;
		this.url = actionUrl.url;
	}

	public ActionItem(JSONObject json) {
		type = json.optInt("type");
		actionParam = json.optString("actionParam");
		zid = json.optInt("zid");
		actionId = json.optInt("actionId");
		sourceId = json.optString("sourceId");
		moduleUrl = json.optString("moduleUrl");
		title = json.optString("title");
		imageUrl = json.optString("imageUrl");
		url = json.optString("url");
		if (json.has("actionUrl"))
			actionUrl = new ActionUrl(json.optString("actionUrl"));
		keepHistory = json.optBoolean("keepHistory");
		selected = json.optBoolean("selected");
		uiControl = json.optInt("uiControl");
		checkState = json.optInt("checkState");
		confirmed = json.optBoolean("confirmed");
		urlSuffix = json.optString("urlSuffix");
		count = json.optInt("count");
		mode = json.optInt("mode");
		toolbarMode = json.optInt("toolbarMode");
	}

	public static ArrayList list(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ActionItem(array.optJSONObject(i)));
		return items;
	}

	/** The action as query parameters, for a server call that repeats it. */
	public final String toParam() {
		return "&ActionType=" + type + "&ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + sourceId + actionParam;
	}
}
