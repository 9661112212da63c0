package unnamed;

/**
 * Told when the rows of the cart changed (fees computed for a new receiver).
 */
public interface ReceiverCallback {
	void notifyDataSetChanged();
}
