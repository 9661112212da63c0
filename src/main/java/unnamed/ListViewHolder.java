package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one module list row.
 */
final class ListViewHolder {
	TextView titleView;
	TextView subtitleView;
	ImageView imageView;

	ListViewHolder(ModuleListAdapter adapter) {
	}
}
