/*
 * Stand-in backend, the user's orders after checkout: lists each signed-in user's orders (the store
 * of Orders, seeded from "myOrders" of the data file) with the actions that their state allows,
 * changes their state (cancel, confirm receipt), records disputes, and serves the shipment tracks
 * of their packages, dated from today. It also pages the comments of goods (the store of Goods)
 * and of shops ("shopComments" of the data file, by shop id).
 */
package stub;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MyOrders {
	private final StubServer server;
	/** The orders each user has before the first call, by uid; taken into Orders' store then. */
	private final JSONObject seed;
	/** The comments of each shop, by shop id, oldest first. */
	public final JSONObject shopComments;

	MyOrders(StubServer server) throws Exception {
		this.server = server;
		seed = server.data.optJSONObject("myOrders");
		shopComments = server.data.optJSONObject("shopComments");
		server.route("/weshop/item/WsItemCommentList", request -> page(request, server.goods.comments.get(Long.valueOf(request.param("itemId")))));
		server.route("/weshop/shop/WsShopCommentList", request -> page(request, shopComments.optJSONArray(request.param("shopId"))));
		route("/weshop/order/WsMyOrderList", this::list);
		route("/weshop/order/WsOrderOperate", this::operate);
		route("/weshop/order/WsOrderArgue", this::argue);
		route("/weshop/order/WsLogisticInfo.", this::tabs);
		route("/weshop/order/WsLogistic.", this::track);
	}

	/** Calls of path go to route when their token is a signed-in user's. */
	private void route(String path, StubServer.Route route) {
		server.route(path, request -> user(request) == null ? StubServer.reply(false, "Please log in first.") : route.handle(seeded(request)));
	}

	private synchronized StubServer.Request seeded(StubServer.Request request) throws Exception {
		JSONArray given = (JSONArray) seed.remove(user(request));
		JSONArray mine = given == null ? null : server.orders.orders.computeIfAbsent(user(request), key -> new JSONArray());
		for (int i = 0; given != null && i < given.length(); i++)
			mine.put(given.getJSONObject(i));
		return request;
	}

	private String user(StubServer.Request request) {
		return server.accounts.userOf(request.param("token"));
	}

	private static String state(JSONObject order) {
		return order.optString("state", order.optBoolean("paid") ? "paid" : "unpaid");
	}

	/** A page of the user's orders, newest first, of the state asked for if any. */
	private synchronized JSONObject list(StubServer.Request request) throws Exception {
		JSONArray all = server.orders.orders.getOrDefault(user(request), new JSONArray());
		List<JSONObject> chosen = new ArrayList<>();
		for (int i = all.length() - 1; i >= 0; i--)
			if (request.param("state").isEmpty() || request.param("state").equals(state(all.getJSONObject(i))))
				chosen.add(all.getJSONObject(i));
		int size = Integer.parseInt(request.param("size"));
		int page = Integer.parseInt(request.param("page"));
		JSONObject reply = StubServer.reply(true, "").put("pageCount", Math.max(1, (chosen.size() + size - 1) / size)).put("orders", new JSONArray());
		for (int i = (page - 1) * size; i < chosen.size() && i < page * size; i++)
			reply.getJSONArray("orders").put(row(chosen.get(i)));
		return reply;
	}

	private static final String[][] STATES = {{"unpaid", "Waiting for payment"}, {"paid", "Paid, waiting for shipment"}, {"shipped", "Shipped"},
			{"received", "Received"}, {"disputed", "In dispute"}, {"cancelled", "Cancelled"}};

	/** An order as the list shows it, with the actions of its state. */
	private JSONObject row(JSONObject order) throws Exception {
		String state = state(order);
		String label = state;
		for (String[] known : STATES)
			if (known[0].equals(state))
				label = known[1];
		int id = order.getInt("id");
		JSONArray items = order.getJSONArray("items");
		int count = 0;
		JSONObject row = new JSONObject().put("id", id).put("title", order.getString("sellerName") + " · " + label).put("sellerUid", order.getInt("sellerUid"))
				.put("priceText", String.format("¥%.2f", order.getDouble("total")));
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			count += item.getInt("count");
			row.append("goods", new JSONObject().put("itemId", item.getInt("itemId")).put("orderId", id).put("name", item.getString("title"))
					.put("imageUrl", item.optString("imageUrl", "cat-shop")));
		}
		row.put("countInfo", new JSONObject().put("text", count + " pieces"));
		JSONObject track = action(1002, "Track shipment", "&OID=" + id);
		if (state.equals("unpaid"))
			row.append("actions", pay(order)).append("actions", action(1004, "Cancel order", "&op=cancel"));
		else if (state.equals("shipped"))
			row.append("actions", track).append("actions", action(1004, "Confirm receipt", "&op=receive"));
		else if (state.equals("received"))
			row.append("actions", track).append("actions", action(1003, "File a dispute", ""));
		else if (!state.equals("cancelled"))
			row.append("actions", track);
		return row;
	}

	/**
	 * Paying an unpaid order: the newest payment that the server made of it, resumed in the pay
	 * list, else the pay screen, which makes one.
	 */
	private JSONObject pay(JSONObject order) throws Exception {
		int id = order.getInt("id");
		String payment = server.orders.payment(id);
		if (payment == null)
			return action(903, "Pay", "&TID=" + id + "&toUID=" + order.getInt("sellerUid"));
		return action(904, "Pay", "&orderNo=" + payment + "&verifyKey=" + Orders.sign(payment) + "&resultCode=60235");
	}

	private static JSONObject action(int type, String title, String param) throws Exception {
		return new JSONObject().put("type", type).put("title", title).put("actionParam", param);
	}

	/** A page of comments (a List or JSONArray, oldest first), newest first. */
	private static JSONObject page(StubServer.Request request, Object all) throws Exception {
		if (all == null)
			return StubServer.reply(false, "There is nothing to comment on here.");
		JSONArray comments = new JSONArray(all instanceof JSONArray ? all.toString() : new JSONArray((List) all).toString());
		int size = Integer.parseInt(request.param("size"));
		int page = Integer.parseInt(request.param("page"));
		JSONObject reply = StubServer.reply(true, "").put("page", page).put("pageCount", Math.max(1, (comments.length() + size - 1) / size)).put("comments", new JSONArray());
		for (int i = comments.length() - 1 - (page - 1) * size; i >= 0 && i > comments.length() - 1 - page * size; i--)
			reply.getJSONArray("comments").put(comments.getJSONObject(i));
		return reply;
	}

	/** Cancels an unpaid order, or confirms that a shipped one arrived. */
	private synchronized JSONObject operate(StubServer.Request request) throws Exception {
		JSONObject order = server.orders.order(user(request), request.param("OID"));
		if (order == null)
			return operated(false, "There is no such order.");
		String op = request.param("op");
		String done;
		if (op.equals("cancel") && state(order).equals("unpaid")) {
			order.put("state", "cancelled");
			done = "Order " + order.getInt("id") + " is cancelled.";
		} else if (op.equals("receive") && state(order).equals("shipped")) {
			order.put("state", "received");
			done = "Order " + order.getInt("id") + " is marked as received.";
		} else
			return operated(false, "This cannot be done to an order that is " + state(order) + ".");
		return operated(true, done);
	}

	/** An operation's reply: its return text and status beside success. */
	private static JSONObject operated(boolean done, String text) throws Exception {
		JSONObject reply = StubServer.reply(done, text);
		reply.getJSONObject("StatusInfo").put("returnCode", text).put("status", done);
		return reply;
	}

	/** Records a dispute about goods itemid of a shipped or received order. */
	private synchronized JSONObject argue(StubServer.Request request) throws Exception {
		JSONObject order = server.orders.order(user(request), request.param("OID"));
		if (order == null)
			return StubServer.reply(false, "There is no such order.");
		String message = request.param("msg").trim();
		if (message.isEmpty())
			return StubServer.reply(false, "Please say what went wrong.");
		if (!state(order).equals("shipped") && !state(order).equals("received"))
			return StubServer.reply(false, "An order that is " + state(order) + " cannot be disputed.");
		JSONArray items = order.getJSONArray("items");
		for (int i = 0; i < items.length(); i++)
			if (request.param("itemid").equals(String.valueOf(items.getJSONObject(i).getInt("itemId")))) {
				order.put("state", "disputed").append("disputes", new JSONObject().put("itemId", items.getJSONObject(i).getInt("itemId")).put("message", message));
				return StubServer.reply(true, "Your dispute is filed.");
			}
		return StubServer.reply(false, "These goods are not in the order.");
	}

	/** One tab per package of a shipped order. */
	private synchronized JSONObject tabs(StubServer.Request request) throws Exception {
		JSONObject order = server.orders.order(user(request), request.param("OID"));
		JSONArray packages = order == null ? null : order.optJSONArray("packages");
		if (packages == null)
			return StubServer.reply(false, "This order has not been shipped yet.");
		JSONObject reply = StubServer.reply(true, "");
		for (int i = 0; i < packages.length(); i++)
			reply.append("tabs", new JSONObject().put("title", packages.getJSONObject(i).getString("name")).put("urlSuffix", "&OID=" + order.getInt("id") + "&package=" + i));
		return reply;
	}

	/** The events of one package, newest first, each dated its days before today. */
	private synchronized JSONObject track(StubServer.Request request) throws Exception {
		JSONObject order = server.orders.order(user(request), request.param("OID"));
		JSONArray packages = order == null ? null : order.optJSONArray("packages");
		int index = Integer.parseInt(request.param("package"));
		if (packages == null || index >= packages.length())
			return StubServer.reply(false, "There is no such package.");
		List<JSONObject> items = new ArrayList<>();
		JSONArray events = packages.getJSONObject(index).getJSONArray("events");
		for (int i = 0; i < events.length(); i++) {
			JSONObject event = events.getJSONObject(i);
			items.add(new JSONObject().put("dateTime", LocalDate.now().minusDays(event.getInt("daysAgo")) + " " + event.getString("time")).put("text", event.getString("text")));
		}
		items.sort((a, b) -> b.optString("dateTime").compareTo(a.optString("dateTime")));
		return StubServer.reply(true, "").put("items", new JSONArray(items));
	}
}
