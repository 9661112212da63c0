package unnamed;

/**
 * Told where a list is scrolled to: its first visible row, how many show, how many there are.
 */
public interface ScrollCallback {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
