package unnamed;

import android.content.Context;

import java.net.URLEncoder;

/**
 * Where the server is and what every call to it carries. The base URL is a setting (preferences
 * "server", key "url") whose default is the string server_url.
 */
public final class ServerConfig {
	/** Extension of the server's pages, without the dot. */
	public static String pageSuffix = "aspx";
	/** Login token of the signed-in user; empty when logged out. */
	public static String loginStr = "";

	private ServerConfig() {
	}

	/** The server root without a trailing "/", followed by path. */
	public static String getBaseUrl(Context context, String path) {
		String base = context.getSharedPreferences("server", Context.MODE_PRIVATE).getString("url", context.getString(R.string.server_url));
		return base + path;
	}

	/** Parameters every call appends, starting with "&": the app's id and the login token. */
	public static String getCommonParams(Context context) {
		return "&SoftID=" + context.getString(R.string.soft_id) + "&token=" + URLEncoder.encode(loginStr == null ? "" : loginStr);
	}
}
