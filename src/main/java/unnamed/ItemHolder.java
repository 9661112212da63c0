package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of an image-text row of ListItemAdapter.
 */
final class ItemHolder {
	ImageView image;
	TextView text;
	RelativeLayout tabLayout;
	TextView label;
	TextView price;
	TextView marketPrice;
	int labelColor;

	ItemHolder(ListItemAdapter adapter, byte unused) {
	}
}
