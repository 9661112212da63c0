package unnamed;

/**
 * Told when the page's screen stops, to stop what the page runs.
 */
public interface ShakeStopListener {
	void onStop();
}
