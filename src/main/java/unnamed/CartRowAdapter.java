/*
 * Flattens the cart's per-seller lists into one row list and builds a fresh view for each row,
 * without reusing convertView. A bold seller header, plus a fee line when the row has a fee label,
 * comes before a row whose seller id differs from the row before.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The goods rows of a cart, seller by seller: the first row of a seller shows its name and its
 * shipping fee above the goods.
 */
public final class CartRowAdapter extends CartAdapter implements ReceiverCallback {
	private final Context context;
	private final ArrayList rows = new ArrayList();

	public CartRowAdapter(Context context, ArrayList groups) {
		this.context = context;
		// Groups are joined in their order, so the rows of one seller stay together and each gets
		// one header.
		for (int i = 0; i < groups.size(); i++)
			rows.addAll((ArrayList) groups.get(i));
	}

	@Override
	public final int getCount() {
		return rows.size();
	}

	@Override
	public final Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CartItemRow row = (CartItemRow) rows.get(position);
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setPadding(24, 8, 24, 8);
		// Sellers [5, 5, 7] give headers at positions 0 and 2; if one seller's rows were split
		// apart, it would show twice.
		if (position == 0 || ((CartItemRow) rows.get(position - 1)).sellerId != row.sellerId) {
			TextView seller = text(box, row.sellerName);
			seller.setTypeface(Typeface.DEFAULT_BOLD);
			// CartResult sets a fee label only on a group's first row, so the other rows show no
			// fee line.
			if (row.feeLabel.length() > 0)
				text(box, row.feeLabel + " " + row.feeValue);
		}
		text(box, row.title + "  " + row.priceText + " x " + row.count);
		return box;
	}

	private TextView text(LinearLayout box, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		box.addView(view);
		return view;
	}
}
