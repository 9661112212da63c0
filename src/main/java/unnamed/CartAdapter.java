package unnamed;

import android.widget.BaseAdapter;

/**
 * The cart's list adapter: CartCountTask refreshes it when the cart count changes.
 */
public abstract class CartAdapter extends BaseAdapter {
}
