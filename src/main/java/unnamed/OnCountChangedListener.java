package unnamed;

/**
 * Told when a count input's count changes.
 */
public interface OnCountChangedListener {
	void onCountChanged(int count);
}
