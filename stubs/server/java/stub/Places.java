/*
 * Stand-in backend, places and shakes: serves the places of the data file ("places") to the map
 * pages, a map picture around a place, and one of the data file's shake results ("shakes") per
 * shake, in turn for each user.
 */
package stub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Places {
	private final JSONArray places;
	private final JSONArray shakes;
	/** How many times each token (or "" when signed out) has shaken. */
	public final Map<String, Integer> shaken = new ConcurrentHashMap<>();

	Places(StubServer server) {
		places = server.data.optJSONArray("places");
		shakes = server.data.optJSONArray("shakes");
		server.route("/map/PlaceList", request -> StubServer.reply(true, "").put("items", places));
		server.route("/map/Static", this::picture);
		server.route("/shake/Shake", this::shake);
	}

	private JSONObject shake(StubServer.Request request) throws Exception {
		int turn = shaken.merge(request.param("token"), 1, Integer::sum) - 1;
		return StubServer.reply(true, "").put("items", new JSONArray().put(shakes.get(turn % shakes.length())));
	}

	/** A 320 x 160 map picture with the place's marker in its middle. */
	private Object picture(StubServer.Request request) throws Exception {
		for (int i = 0; i < places.length(); i++) {
			JSONObject card = places.getJSONObject(i).getJSONObject("template").getJSONObject("detail").getJSONObject("card");
			if (!card.getString("id").equals(request.param("id")))
				continue;
			BufferedImage picture = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = picture.createGraphics();
			g.setColor(new Color(0xE8F0E0));
			g.fillRect(0, 0, 320, 160);
			g.setColor(new Color(0xE53935));
			g.fillOval(150, 70, 20, 20);
			g.dispose();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(picture, "png", out);
			return out.toByteArray();
		}
		return null;
	}
}
