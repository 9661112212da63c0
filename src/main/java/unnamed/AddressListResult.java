/*
 * Parses the server's receiver-address reply: its common status, the hasData flag and one
 * ReceiverInfo for each entry of the "receivers" array.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's receiver addresses, as the server lists them.
 */
public final class AddressListResult implements Serializable {
	public ApiResponse status;
	public boolean hasData;
	public ArrayList receivers = new ArrayList();

	public AddressListResult(JSONObject json) {
		status = ApiResponse.of(json);
		hasData = json.optBoolean("hasData");
		JSONArray list = json.optJSONArray("receivers");
		// A missing "receivers" array leaves receivers as an empty list, not null.
		for (int i = 0; list != null && i < list.length(); i++)
			receivers.add(new ReceiverInfo(list.optJSONObject(i)));
	}
}
