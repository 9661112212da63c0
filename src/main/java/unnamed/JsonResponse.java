package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A server reply parsed as JSON; getObject reads a nested object such as "StatusInfo".
 */
public final class JsonResponse extends JSONObject {
	public JsonResponse(String json) throws JSONException {
		super(json);
	}

	public final JSONObject getObject(String name) throws JSONException {
		return getJSONObject(name);
	}
}
