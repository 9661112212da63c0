package unnamed;

/**
 * Told the key code of each key that the page's screen gets.
 */
public interface StatusChangeListener {
	void onStatusChanged(int type);
}
