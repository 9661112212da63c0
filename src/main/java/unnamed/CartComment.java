package unnamed;

/**
 * The buyer's note to one seller of the cart, sent with the order.
 */
public final class CartComment {
	public int sellerId;
	public String comment = "";

	public CartComment(int sellerId) {
		this.sellerId = sellerId;
	}
}
