/*
 * Stand-in backend, media: the image viewer's page of a picture that the server holds, with the
 * viewer's actions, and the sound clips of the data file ("sounds"), made as WAV files on request.
 */
package stub;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

public final class Media {
	private static final int RATE = 8000;
	private final StubServer server;

	Media(StubServer server) {
		this.server = server;
		server.route("/media/ImageView.", this::imagePage);
		server.route("/media/sounds/", this::sound);
	}

	/** The page of the picture "SourceID" names. */
	private Object imagePage(StubServer.Request request) throws Exception {
		String id = request.param("SourceID");
		if (!server.data.getJSONObject("images").has(id))
			return StubServer.reply(false, "This picture is not here any more.");
		return StubServer.reply(true, "").put("imageUrl", id).put("actions", server.data.getJSONArray("viewerActions"));
	}

	/** The clip /media/sounds/<name>.wav: a tone of its pitch and length, 8-bit mono PCM. */
	private Object sound(StubServer.Request request) throws Exception {
		String name = request.path.substring("/media/sounds/".length()).replaceFirst("\\.wav$", "");
		JSONObject clip = server.data.getJSONObject("sounds").optJSONObject(name);
		if (clip == null)
			return null;
		int samples = RATE * clip.getInt("seconds");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write("RIFF".getBytes("US-ASCII"));
		writeInt(out, 36 + samples, 4);
		out.write("WAVEfmt ".getBytes("US-ASCII"));
		writeInt(out, 16, 4);
		writeInt(out, 1, 2); // PCM
		writeInt(out, 1, 2); // mono
		writeInt(out, RATE, 4);
		writeInt(out, RATE, 4); // bytes per second
		writeInt(out, 1, 2); // bytes per sample
		writeInt(out, 8, 2); // bits per sample
		out.write("data".getBytes("US-ASCII"));
		writeInt(out, samples, 4);
		for (int i = 0; i < samples; i++)
			out.write(128 + (int) (60 * Math.sin(2 * Math.PI * clip.getInt("hertz") * i / RATE)));
		return out.toByteArray();
	}

	private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
		for (int i = 0; i < bytes; i++)
			out.write(value >> (8 * i) & 0xFF);
	}
}
