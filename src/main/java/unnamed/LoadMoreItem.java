package unnamed;

/**
 * The last row of a paged list while more pages are left; a tap on it loads the next page.
 */
public final class LoadMoreItem {
	public final String label;

	public LoadMoreItem(String label) {
		this.label = label;
	}
}
