/*
 * Parses a cart reply into its status, optional receiver and link, totals and one row list per
 * seller. Each item of a group becomes a CartItemRow that copies the group's seller id and name.
 * Groups without items are dropped, and only the first row of a kept group carries the group's fee
 * label and value.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's cart as the server sends it: goods rows grouped by seller, the receiver, the totals
 * and the link the cart offers.
 */
public class CartResult implements Serializable {
	public ApiResponse status;
	public String cartId;
	public String orderIdentity;
	public boolean hasReceiver;
	public ReceiverInfo receiver;
	public ActionItem linkAction;
	public double goodsTotal;
	public double payTotal;
	public String payTotalTitle;
	/** One list of CartItemRow per seller. */
	public ArrayList groups = new ArrayList();

	public CartResult(JSONObject json) {
		status = ApiResponse.of(json);
		cartId = json.optString("cartId");
		orderIdentity = json.optString("orderIdentity");
		hasReceiver = json.optBoolean("hasReceiver");
		// A missing or non-object "receiver" leaves receiver null, so readers must check it, and
		// also linkAction below.
		if (json.optJSONObject("receiver") != null)
			receiver = new ReceiverInfo(json.optJSONObject("receiver"));
		if (json.optJSONObject("linkAction") != null)
			linkAction = new ActionItem(json.optJSONObject("linkAction"));
		goodsTotal = json.optDouble("goodsTotal", 0);
		// Without "payTotal" the goods total is reused: goodsTotal 12.5 and no payTotal give
		// payTotal 12.5.
		payTotal = json.optDouble("payTotal", goodsTotal);
		payTotalTitle = json.optString("payTotalTitle");
		JSONArray list = json.optJSONArray("groups");
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject group = list.optJSONObject(i);
			ArrayList rows = new ArrayList();
			JSONArray items = group.optJSONArray("items");
			for (int j = 0; items != null && j < items.length(); j++)
				rows.add(new CartItemRow(group, items.optJSONObject(j)));
			// Skipping empty groups keeps rows.get(0) below valid and keeps groups free of empty
			// lists.
			if (rows.isEmpty())
				continue;
			((CartItemRow) rows.get(0)).feeLabel = group.optString("feeLabel");
			((CartItemRow) rows.get(0)).feeValue = group.optString("feeValue");
			groups.add(rows);
		}
	}
}
