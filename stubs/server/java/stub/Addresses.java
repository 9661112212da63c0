/*
 * Stand-in backend, receiver addresses: keeps each signed-in user's receiver addresses, adds and
 * updates them with one default address per user, and serves the province, city and district
 * lists of the data file ("regions": parent code -> children).
 */
package stub;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Addresses {
	/** The receivers of each user, by uid. */
	public final Map<String, JSONArray> receivers = new HashMap<>();
	private final StubServer server;
	private final JSONObject regions;
	private int lastId;

	Addresses(StubServer server) {
		this.server = server;
		regions = server.data.optJSONObject("regions");
		server.route("/weshop/user/WsCityList", this::cityList);
		server.route("/weshop/user/WsReceiverList", this::list);
		server.route("/weshop/user/WsReceiverAdd", this::add);
		server.route("/weshop/user/WsReceiverUpdate", this::update);
	}

	private JSONObject cityList(StubServer.Request request) throws Exception {
		JSONArray children = regions.optJSONArray(request.param("code").isEmpty() ? "0" : request.param("code"));
		return StubServer.reply(true, "").put("hasChildren", children != null).put("cities", children == null ? new JSONArray() : children);
	}

	private synchronized JSONObject list(StubServer.Request request) throws Exception {
		JSONArray mine = mine(request);
		if (mine == null)
			return StubServer.reply(false, "Please log in first.");
		return StubServer.reply(true, "").put("hasData", mine.length() > 0).put("receivers", mine);
	}

	private synchronized JSONObject add(StubServer.Request request) throws Exception {
		JSONArray mine = mine(request);
		if (mine == null)
			return StubServer.reply(false, "Please log in first.");
		JSONObject receiver = new JSONObject().put("receiverId", ++lastId);
		String problem = fill(receiver, request);
		if (problem != null)
			return StubServer.reply(false, problem);
		mine.put(receiver);
		keepOneDefault(mine, receiver);
		return StubServer.reply(true, "").put("receiverId", receiver.getInt("receiverId"));
	}

	private synchronized JSONObject update(StubServer.Request request) throws Exception {
		JSONArray mine = mine(request);
		for (int i = 0; mine != null && i < mine.length(); i++) {
			JSONObject receiver = mine.getJSONObject(i);
			if (String.valueOf(receiver.getInt("receiverId")).equals(request.param("receiverId"))) {
				JSONObject changed = new JSONObject(receiver.toString());
				String problem = fill(changed, request);
				if (problem != null)
					return StubServer.reply(false, problem);
				mine.put(i, changed);
				keepOneDefault(mine, changed);
				return StubServer.reply(true, "");
			}
		}
		return mine == null ? StubServer.reply(false, "Please log in first.") : StubServer.reply(false, "This address does not exist.");
	}

	/** The receivers of the request's user, or null when it carries no valid login token. */
	private JSONArray mine(StubServer.Request request) {
		String uid = server.accounts.userOf(request.param("token"));
		return uid == null ? null : receivers.computeIfAbsent(uid, key -> new JSONArray());
	}

	/** Copies the request's fields into receiver; the problem with them, or null. */
	private String fill(JSONObject receiver, StubServer.Request request) throws Exception {
		String province = name("0", request.param("Province"));
		String city = name(request.param("Province"), request.param("City"));
		String district = name(request.param("City"), request.param("District"));
		if (province == null || city == null || district == null)
			return "Please choose a province, city and district.";
		if (request.param("address").isEmpty() || request.param("receiverName").isEmpty() || request.param("mobileNumber").isEmpty())
			return "The street, the receiver and the mobile number are needed.";
		receiver.put("provinceId", Integer.parseInt(request.param("Province"))).put("cityId", Integer.parseInt(request.param("City")))
				.put("districtId", Integer.parseInt(request.param("District")));
		for (String field : new String[] {"address", "receiverName", "mobileNumber", "postCode", "areaCode", "phoneNumber", "phoneExt"})
			receiver.put(field, request.param(field));
		receiver.put("fullAddress", province + " " + city + " " + district + " " + request.param("address"));
		receiver.put("isDefault", request.param("IsDefault").equals("true"));
		return null;
	}

	/** Name of the region code among the children of parent, or null. */
	private String name(String parent, String code) {
		JSONArray children = regions.optJSONArray(parent);
		for (int i = 0; children != null && i < children.length(); i++)
			if (String.valueOf(children.optJSONObject(i).optInt("code")).equals(code))
				return children.optJSONObject(i).optString("name");
		return null;
	}

	/** A user's first address, or one saved as the default, is the only default. */
	private static void keepOneDefault(JSONArray mine, JSONObject saved) throws Exception {
		if (mine.length() == 1)
			saved.put("isDefault", true);
		for (int i = 0; saved.getBoolean("isDefault") && i < mine.length(); i++)
			if (mine.getJSONObject(i) != saved)
				mine.getJSONObject(i).put("isDefault", false);
	}
}
