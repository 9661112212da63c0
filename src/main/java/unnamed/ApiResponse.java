package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The status part ("StatusInfo") of every server reply: whether the call worked, its message, and
 * the actions that an error dialog offers.
 */
public class ApiResponse implements Serializable {
	public boolean success;
	public String message = "";
	public String returnCode = "";
	public boolean status;
	public ArrayList actions = new ArrayList();
	/** True when the action menu of a failed reply gets no extra retry row. */
	public boolean retryDisabled;

	public ApiResponse() {
	}

	public ApiResponse(String json) throws JSONException {
		this(new JSONObject(json));
	}

	public ApiResponse(JSONObject json) {
		if (json == null)
			return;
		success = json.optBoolean("success");
		message = json.optString("message");
		returnCode = json.optString("returnCode", message);
		status = json.optBoolean("status", success);
		actions = ActionItem.list(json.optJSONArray("actions"));
		retryDisabled = json.optBoolean("retryDisabled");
	}

	/** The rows of the failed reply's menu: its actions' titles, then a retry row unless disabled. */
	public final CharSequence[] menuItems(android.content.Context context) {
		CharSequence[] items = new CharSequence[actions.size() + (retryDisabled ? 0 : 1)];
		for (int i = 0; i < actions.size(); i++)
			items[i] = ((ActionItem) actions.get(i)).title;
		if (!retryDisabled)
			items[items.length - 1] = context.getString(R.string.dialog_error_btn1);
		return items;
	}

	/** Reads the StatusInfo object of a whole reply. */
	public static ApiResponse of(JSONObject reply) {
		return new ApiResponse(reply.optJSONObject("StatusInfo"));
	}
}
