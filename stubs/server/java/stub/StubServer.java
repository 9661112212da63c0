/*
 * Stand-in for the app's backend, for tests and the start command: plain Java on the JDK's HTTP
 * server, listening on 127.0.0.1. It serves what its data files (stubs/server/data/*.json) hold and
 * keeps what the app changes in its own store.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StubServer {
	/** Answers one call: a JSONObject (sent as JSON), byte[] (a picture, or a sound at a .wav path) or a String (HTML). */
	public interface Route {
		Object handle(Request request) throws Exception;
	}

	/**
	 * One call: its path, decoded query parameters and the decoded form fields of its body; a name
	 * given twice keeps both values, comma-joined.
	 */
	public static final class Request {
		public final String path;
		public final Map<String, String> params = new LinkedHashMap<>();
		public final Map<String, String> form = new LinkedHashMap<>();

		Request(String path, String query, String body) throws IOException {
			this.path = path;
			decode(query, params);
			decode(body, form);
		}

		private static void decode(String encoded, Map<String, String> into) throws IOException {
			for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
				int eq = pair.indexOf('=');
				if (pair.length() > 0)
					into.merge(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"), (a, b) -> a + "," + b);
			}
		}

		public String param(String name) {
			String value = params.get(name);
			return value == null ? "" : value;
		}

		/** The form field name of the body, or "". */
		public String field(String name) {
			String value = form.get(name);
			return value == null ? "" : value;
		}
	}

	/** The seed data of all data files, merged by their top-level keys; objects under one key merge their entries. */
	public final JSONObject data = new JSONObject();
	/** How often each path was asked for. */
	public final Map<String, Integer> hits = new ConcurrentHashMap<>();
	private final Map<String, Route> routes = new LinkedHashMap<>();
	private final HttpServer http;
	public final Modules modules;
	public final WebShells webShells;
	public final Accounts accounts;
	public final Addresses addresses;
	public final Orders orders;
	public final MyOrders myOrders;
	public final Social social;
	public final Utility utility;
	public final Goods goods;
	public final Lists lists;
	public final Messages messages;
	public final Places places;
	public final Media media;

	public StubServer(int port) throws Exception {
		File[] files = new File(dataDir()).listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			if (!files[i].getName().endsWith(".json"))
				continue;
			JSONObject part = new JSONObject(new String(Files.readAllBytes(files[i].toPath()), "UTF-8"));
			for (Iterator<String> keys = part.keys(); keys.hasNext();) {
				String key = keys.next();
				JSONObject known = data.optJSONObject(key);
				if (known != null && part.get(key) instanceof JSONObject) {
					for (Iterator<String> names = part.getJSONObject(key).keys(); names.hasNext();) {
						String name = names.next();
						known.put(name, part.getJSONObject(key).get(name));
					}
				} else
					data.put(key, part.get(key));
			}
		}
		modules = new Modules(this);
		webShells = new WebShells(this);
		accounts = new Accounts(this);
		addresses = new Addresses(this);
		orders = new Orders(this);
		myOrders = new MyOrders(this);
		social = new Social(this);
		utility = new Utility(this);
		goods = new Goods(this);
		lists = new Lists(this);
		messages = new Messages(this);
		places = new Places(this);
		media = new Media(this);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::serve);
		http.start();
	}

	private static String dataDir() {
		String dir = System.getProperty("stub.data", "stubs/server/data");
		return new File(dir).exists() ? dir : "../" + dir;
	}

	/** Calls whose path starts with prefix go to route. */
	public void route(String prefix, Route route) {
		routes.put(prefix, route);
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** A reply whose StatusInfo says success, or failure with message. */
	public static JSONObject reply(boolean success, String message) throws Exception {
		return new JSONObject().put("StatusInfo", new JSONObject().put("success", success).put("message", message));
	}

	/** A failed reply whose menu offers the home page. */
	static JSONObject missing(String message) throws Exception {
		JSONObject reply = reply(false, message);
		JSONObject home = new JSONObject().put("type", 10).put("title", "Home").put("moduleUrl", "/module/Home.aspx");
		reply.getJSONObject("StatusInfo").put("actions", new JSONArray().put(home));
		return reply;
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		hits.merge(path, 1, Integer::sum);
		int code = 200;
		byte[] body;
		String type = "application/json; charset=utf-8";
		try {
			Route route = null;
			for (Map.Entry<String, Route> entry : routes.entrySet())
				if (path.startsWith(entry.getKey()))
					route = entry.getValue();
			Object result = route == null ? null : route.handle(new Request(path, exchange.getRequestURI().getRawQuery(), new String(exchange.getRequestBody().readAllBytes(), "UTF-8")));
			if (result == null) {
				code = 404;
				body = "not found".getBytes("UTF-8");
			} else if (result instanceof byte[]) {
				type = path.endsWith(".wav") ? "audio/wav" : "image/png";
				body = (byte[]) result;
			} else if (result instanceof String) {
				type = "text/html; charset=utf-8";
				body = ((String) result).getBytes("UTF-8");
			} else {
				body = result.toString().getBytes("UTF-8");
			}
		} catch (Exception e) {
			code = 500;
			body = String.valueOf(e).getBytes("UTF-8");
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Runs the stand-in until the process ends: java stub.StubServer [port]. */
	public static void main(String[] args) throws Exception {
		StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("stand-in server at " + server.baseUrl());
	}
}
