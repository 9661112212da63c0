package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP GET to the server, or POST where a form body goes with it: JSON replies, files and pictures.
 */
public final class HttpClient {
	private static final int TIMEOUT = 15000;

	private HttpClient() {
	}

	/**
	 * Fetches url and parses the reply as JSON, trying again up to retries more times when the
	 * connection fails.
	 */
	public static JsonResponse request(Context context, String url, int retries, boolean followRedirects, boolean noCache) throws Exception {
		return request(context, url, null, retries, followRedirects, noCache);
	}

	/** As request, sending form (URL-encoded fields) by POST when it is not null. */
	public static JsonResponse request(Context context, String url, String form, int retries, boolean followRedirects, boolean noCache) throws Exception {
		for (int i = 0;; i++) {
			try {
				return new JsonResponse(new String(read(url, form, followRedirects, noCache), "UTF-8"));
			} catch (IOException e) {
				if (i >= retries)
					throw e;
			}
		}
	}

	/** Writes the body at url to out; throws when the download fails. */
	public static void download(Context context, String url, OutputStream out) throws IOException {
		out.write(read(url, null, true, false));
		out.flush();
	}

	/** The picture at url, or null when it is not one. */
	public static Bitmap loadBitmap(Context context, String url) throws IOException {
		byte[] data = read(url, null, true, false);
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	private static byte[] read(String url, String form, boolean followRedirects, boolean noCache) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setInstanceFollowRedirects(followRedirects);
			connection.setUseCaches(!noCache);
			if (form != null) {
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				connection.setDoOutput(true);
				try (OutputStream out = connection.getOutputStream()) {
					out.write(form.getBytes("UTF-8"));
				}
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] chunk = new byte[8192];
			for (int n; (n = in.read(chunk)) > 0;)
				buffer.write(chunk, 0, n);
			return buffer.toByteArray();
		} finally {
			connection.disconnect();
		}
	}
}
