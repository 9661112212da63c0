/*
 * Stand-in backend, cart and orders: keeps each signed-in user's cart (by uid, found from the login
 * token with Accounts.userOf; a new cart starts with the goods of the data file, "cart"), computes
 * each seller's shipping fee for the receiver's city from the sellers' rules, turns the cart into
 * one unpaid order per seller, and creates the payments of orders.
 */
package stub;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Orders {
	/** The orders of each user, by uid, newest last. */
	public final Map<String, JSONArray> orders = new HashMap<>();
	/** The cart of each user, by uid: its id and goods. */
	public final Map<String, JSONObject> carts = new HashMap<>();
	/** The orders each payment number pays. */
	public final Map<String, JSONArray> payments = new HashMap<>();
	private final StubServer server;
	private final JSONObject sellers;
	private final JSONArray seedItems;
	private int lastId;

	Orders(StubServer server) {
		this.server = server;
		sellers = server.data.optJSONObject("cart").optJSONObject("sellers");
		seedItems = server.data.optJSONObject("cart").optJSONArray("items");
		route("/weshop/order/WsShopCartList", this::cart);
		route("/weshop/order/WsShopCartListSimple", this::count);
		route("/weshop/order/WsOrderConfirm", this::confirm);
		route("/weshop/order/WsOrderCartYunfeiCalculator", this::fees);
		route("/weshop/order/WsOrderCartSubmit", this::submit);
		route("/weshop/order/WsOrderPay", this::pay);
	}

	/** Calls of path go to route when their token is a signed-in user's. */
	private void route(String path, StubServer.Route route) {
		server.route(path, request -> user(request) == null ? StubServer.reply(false, "Please log in first.") : route.handle(request));
	}

	private String user(StubServer.Request request) {
		return server.accounts.userOf(request.param("token"));
	}

	private synchronized JSONObject cart(StubServer.Request request) throws Exception {
		JSONObject cart = mine(request);
		JSONObject reply = groups(cart, null);
		if (cart.getJSONArray("items").length() > 0)
			reply.put("linkAction", new JSONObject().put("type", 902).put("title", "Checkout").put("keepHistory", true).put("actionParam", "?CartID=" + cart.getInt("cartId")));
		return reply;
	}

	private synchronized JSONObject count(StubServer.Request request) throws Exception {
		JSONArray items = mine(request).getJSONArray("items");
		int count = 0;
		for (int i = 0; i < items.length(); i++)
			count += items.getJSONObject(i).getInt("count");
		return StubServer.reply(true, "").put("count", count);
	}

	private synchronized JSONObject confirm(StubServer.Request request) throws Exception {
		JSONObject cart = mine(request);
		if (!request.param("CartID").equals(cart.getString("cartId")) || cart.getJSONArray("items").length() == 0)
			return StubServer.reply(false, "This cart is empty.");
		JSONObject receiver = defaultReceiver(user(request));
		cart.put("orderIdentity", "OI" + ++lastId);
		JSONObject reply = groups(cart, receiver).put("orderIdentity", cart.getString("orderIdentity")).put("hasReceiver", receiver != null);
		return receiver == null ? reply : reply.put("receiver", receiver);
	}

	private synchronized JSONObject fees(StubServer.Request request) throws Exception {
		JSONObject cart = mine(request);
		if (!request.param("cartId").equals(cart.getString("cartId")))
			return StubServer.reply(false, "This cart is empty.");
		JSONObject reply = StubServer.reply(true, "");
		JSONArray groups = groups(cart, new JSONObject().put("cityId", Integer.parseInt(request.param("cityId")))).getJSONArray("groups");
		for (int i = 0; i < groups.length(); i++)
			reply.append("items", new JSONObject().put("sellerId", groups.getJSONObject(i).getInt("sellerId")).put("fee", groups.getJSONObject(i).get("fee")));
		return reply;
	}

	/**
	 * One unpaid order per seller of the cart, with the seller's note, its sellerComment_<sellerId>
	 * (a note sent twice is kept twice, comma-joined, as repeated fields are); the cart is emptied.
	 */
	private synchronized JSONObject submit(StubServer.Request request) throws Exception {
		JSONObject cart = mine(request);
		if (!request.param("CartID").equals(cart.getString("cartId")) || cart.getJSONArray("items").length() == 0)
			return StubServer.reply(false, "This cart is empty.");
		if (!request.param("OrderIdentity").equals(cart.optString("orderIdentity")))
			return StubServer.reply(false, "This order was already submitted.");
		JSONObject receiver = receiver(user(request), request.param("ReceiverId"));
		if (receiver == null)
			return StubServer.reply(false, "Please choose a delivery address.");
		JSONArray groups = groups(cart, receiver).getJSONArray("groups");
		for (int i = 0; i < groups.length(); i++)
			if (groups.getJSONObject(i).getJSONObject("fee").getInt("state") != 1)
				return StubServer.reply(false, groups.getJSONObject(i).getString("sellerName") + ": " + groups.getJSONObject(i).getJSONObject("fee").getString("description"));
		JSONArray mine = orders.computeIfAbsent(user(request), uid -> new JSONArray());
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < groups.length(); i++) {
			JSONObject group = groups.getJSONObject(i);
			JSONObject fee = group.getJSONObject("fee");
			double total = group.getDouble("goodsTotal") + Double.parseDouble(fee.getJSONObject("amount").getString("value"));
			JSONObject order = new JSONObject().put("id", ++lastId).put("sellerId", group.getInt("sellerId")).put("sellerUid", group.getInt("sellerUid"))
					.put("sellerName", group.getString("sellerName")).put("items", group.getJSONArray("items")).put("fee", fee).put("total", total)
					.put("note", request.param("sellerComment_" + group.getInt("sellerId"))).put("receiver", receiver).put("paid", false);
			mine.put(order);
			ids.append(ids.length() > 0 ? "," : "").append(order.getInt("id"));
		}
		cart.put("items", new JSONArray()).remove("orderIdentity");
		return StubServer.reply(true, "").put("needPay", true).put("tradeIds", ids.toString());
	}

	/** A payment of the unpaid orders TID and TIDs; its sign is the MD5 of its number. */
	private synchronized JSONObject pay(StubServer.Request request) throws Exception {
		JSONArray paid = new JSONArray();
		String ids = request.param("TIDs") + "," + request.param("TID");
		for (String id : ids.split(",")) {
			if (id.isEmpty() || id.equals("0"))
				continue;
			JSONObject order = order(user(request), id);
			if (order == null || order.getBoolean("paid"))
				return StubServer.reply(false, "Order " + id + " cannot be paid.");
			paid.put(order.getInt("id"));
		}
		if (paid.length() == 0)
			return StubServer.reply(false, "No order to pay.");
		String orderNo = "PAY" + ++lastId;
		payments.put(orderNo, paid);
		return StubServer.reply(true, "").put("orderNo", orderNo).put("sign", sign(orderNo));
	}

	/** The sign of payment orderNo: the MD5 of its number. */
	static String sign(String orderNo) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(orderNo.getBytes("UTF-8"));
		return String.format("%032x", new BigInteger(1, digest));
	}

	/** The newest payment of order id, or null. */
	synchronized String payment(int id) {
		String newest = null;
		for (Map.Entry<String, JSONArray> payment : payments.entrySet())
			for (int i = 0; i < payment.getValue().length(); i++)
				if (payment.getValue().optInt(i) == id && (newest == null || Integer.parseInt(payment.getKey().substring(3)) > Integer.parseInt(newest.substring(3))))
					newest = payment.getKey();
		return newest;
	}

	/** The order id of user uid, or null. */
	public JSONObject order(String uid, String id) {
		JSONArray mine = orders.get(uid);
		for (int i = 0; mine != null && i < mine.length(); i++)
			if (String.valueOf(mine.optJSONObject(i).optInt("id")).equals(id))
				return mine.optJSONObject(i);
		return null;
	}

	private JSONObject mine(StubServer.Request request) throws Exception {
		JSONObject cart = carts.get(user(request));
		if (cart == null) {
			cart = new JSONObject().put("cartId", String.valueOf(++lastId)).put("items", new JSONArray(seedItems.toString()));
			carts.put(user(request), cart);
		}
		return cart;
	}

	/** The cart's goods by seller with their totals, and the fees for receiver's city if any. */
	private JSONObject groups(JSONObject cart, JSONObject receiver) throws Exception {
		JSONObject reply = StubServer.reply(true, "").put("cartId", cart.getString("cartId")).put("payTotalTitle", "Total: ¥").put("groups", new JSONArray());
		Map<Integer, JSONObject> bySeller = new HashMap<>();
		JSONArray items = cart.getJSONArray("items");
		double goodsTotal = 0;
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			JSONObject seller = sellers.getJSONObject(String.valueOf(item.getInt("sellerId")));
			JSONObject group = bySeller.get(item.getInt("sellerId"));
			if (group == null) {
				group = new JSONObject().put("sellerId", item.getInt("sellerId")).put("sellerName", seller.getString("name")).put("sellerUid", seller.getInt("uid")).put("goodsTotal", 0.0);
				bySeller.put(item.getInt("sellerId"), group);
				reply.getJSONArray("groups").put(group);
			}
			double sum = item.getDouble("price") * item.getInt("count");
			group.append("items", new JSONObject(item.toString()).put("priceText", String.format("¥%.2f", item.getDouble("price"))));
			group.put("goodsTotal", group.getDouble("goodsTotal") + sum);
			goodsTotal += sum;
		}
		double payTotal = goodsTotal;
		JSONArray groups = reply.getJSONArray("groups");
		for (int i = 0; receiver != null && i < groups.length(); i++) {
			JSONObject group = groups.getJSONObject(i);
			JSONObject fee = fee(sellers.getJSONObject(String.valueOf(group.getInt("sellerId"))), group.getDouble("goodsTotal"), receiver.getInt("cityId"));
			group.put("fee", fee).put("feeLabel", fee.getString("description"));
			if (fee.getInt("state") == 1) {
				group.put("feeValue", fee.getJSONObject("amount").getString("text"));
				payTotal += fee.getJSONObject("amount").getDouble("value");
			}
		}
		return reply.put("goodsTotal", goodsTotal).put("payTotal", payTotal);
	}

	/** The seller's fee for goods worth total sent to city: free over its limit, else by city. */
	private static JSONObject fee(JSONObject seller, double total, int city) throws Exception {
		double amount;
		if (seller.has("freeOver") && total >= seller.getDouble("freeOver"))
			amount = 0;
		else if (seller.has("cityFees"))
			amount = seller.getJSONObject("cityFees").optDouble(String.valueOf(city), -1);
		else
			amount = seller.getDouble("fee");
		if (amount < 0)
			return new JSONObject().put("state", 0).put("description", "No delivery to this city");
		String value = String.format("%.2f", amount);
		return new JSONObject().put("state", 1).put("description", amount == 0 ? "Free shipping" : "Shipping").put("amount", new JSONObject().put("value", value).put("text", "¥" + value));
	}

	private JSONObject defaultReceiver(String uid) {
		JSONArray mine = server.addresses.receivers.get(uid);
		JSONObject found = null;
		for (int i = 0; mine != null && i < mine.length(); i++)
			if (found == null || mine.optJSONObject(i).optBoolean("isDefault"))
				found = mine.optJSONObject(i);
		return found;
	}

	private JSONObject receiver(String uid, String id) {
		JSONArray mine = server.addresses.receivers.get(uid);
		for (int i = 0; mine != null && i < mine.length(); i++)
			if (String.valueOf(mine.optJSONObject(i).optInt("receiverId")).equals(id))
				return mine.optJSONObject(i);
		return null;
	}
}
