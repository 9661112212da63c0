/*
 * Stand-in backend, module pages and pictures: serves the module pages of the data file
 * ("modules"; a page marked "closed" answers with its message and a way home), a search over
 * their entries, and pictures drawn in the colour the data file gives
 * ("images"), at the size asked for.
 */
package stub;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Modules {
	/** The module pages by name; a test may remove or change one. */
	public final JSONObject pages;
	private final JSONObject images;

	Modules(StubServer server) {
		pages = server.data.optJSONObject("modules");
		images = server.data.optJSONObject("images");
		server.route("/module/", this::page);
		server.route("/image/", this::image);
	}

	private Object page(StubServer.Request request) throws Exception {
		String name = request.path.substring("/module/".length()).replaceFirst("\\..*$", "");
		if (name.equals("Search"))
			return search(request.param("word"));
		JSONObject page = pages.optJSONObject(name);
		if (page == null || page.has("closed")) {
			JSONObject reply = StubServer.missing(page == null ? "The page \"" + name + "\" does not exist." : page.getString("closed"));
			if (page != null)
				reply.getJSONObject("StatusInfo").put("status", true).put("returnCode", page.getString("closed")).getJSONArray("actions").getJSONObject(0).put("uiControl", 7);
			return reply;
		}
		return new JSONObject(page.toString()).put("StatusInfo", StubServer.reply(true, "").getJSONObject("StatusInfo"));
	}

	/** A page listing every entry of every page whose title holds word. */
	private JSONObject search(String word) throws Exception {
		JSONArray found = new JSONArray();
		for (Iterator<String> names = pages.keys(); names.hasNext();) {
			JSONArray blocks = pages.getJSONObject(names.next()).optJSONArray("modules");
			for (int i = 0; blocks != null && i < blocks.length(); i++) {
				JSONArray entries = blocks.getJSONObject(i).optJSONArray("children");
				for (int j = 0; entries != null && j < entries.length(); j++) {
					JSONObject entry = entries.getJSONObject(j);
					if (entry.optJSONArray("actions") != null && entry.optString("title").toLowerCase().contains(word.toLowerCase()))
						found.put(entry);
				}
			}
		}
		JSONObject list = new JSONObject().put("kind", 4).put("title", found.length() + " found").put("children", found);
		return StubServer.reply(true, "").put("title", "Search: " + word).put("modules", new JSONArray().put(list));
	}

	private Object image(StubServer.Request request) throws Exception {
		String id = request.path.substring("/image/".length());
		if (!images.has(id))
			return null;
		int width = Math.max(1, Math.min(2000, parse(request.param("w"), 100)));
		int height = parse(request.param("h"), 0) > 0 ? Math.min(2000, parse(request.param("h"), 0)) : width;
		BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.decode(images.getString(id)).getRGB();
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				picture.setRGB(x, y, rgb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(picture, "png", out);
		return out.toByteArray();
	}

	/** The number that text holds, or fallback. */
	static int parse(String text, int fallback) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return fallback;
		}
	}
}
