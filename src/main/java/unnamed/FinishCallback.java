package unnamed;

/**
 * Told when the page's screen finishes.
 */
public interface FinishCallback {
	void onFinish();
}
