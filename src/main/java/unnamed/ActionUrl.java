package unnamed;

import java.io.Serializable;

/**
 * A plain URL that an action opens.
 */
public final class ActionUrl implements Serializable {
	public String url;

	public ActionUrl(String url) {
		this.url = url;
	}
}
