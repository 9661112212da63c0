package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one cell of the image viewer's action grid.
 */
final class GridViewHolder {
	ImageView icon;
	TextView label;

	GridViewHolder(IconGridAdapter adapter) {
	}
}
