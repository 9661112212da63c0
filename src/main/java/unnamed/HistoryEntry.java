package unnamed;

/**
 * One visited page of a web view's own history.
 */
public final class HistoryEntry {
	public final String url;
	public final boolean reload;
	public final boolean original;
	/** The navigation id of content loaded in the page. */
	public String navId = "";

	public HistoryEntry(String url, boolean reload, boolean original) {
		this.url = url;
		this.reload = reload;
		this.original = original;
	}
}
