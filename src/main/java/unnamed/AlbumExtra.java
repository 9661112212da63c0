package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The order block of a person card entry: goods name, order state, photo, order and product ids.
 */
public final class AlbumExtra implements Serializable {
	public String name;
	public String status;
	public String photoId;
	public String orderId;
	public String productId;

	public AlbumExtra(JSONObject json) {
		name = json.optString("name");
		status = json.optString("status");
		photoId = json.optString("photoId");
		orderId = json.optString("orderId");
		productId = json.optString("productId");
	}
}
