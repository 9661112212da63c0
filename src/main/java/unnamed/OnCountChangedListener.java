package unnamed;

/**
 * Told when a count picker's count changes.
 */
public interface OnCountChangedListener {
	void onCountChanged(int count);
}
