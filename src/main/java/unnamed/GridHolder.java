package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a picture-title-summary cell of ListItemAdapter.
 */
final class GridHolder {
	ImageView image;
	TextView title;
	TextView summary;

	GridHolder(ListItemAdapter adapter, byte unused) {
	}
}
