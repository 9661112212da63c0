package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one list row, kept in the row's tag.
 */
final class ViewHolder {
	TextView titleView;
	ImageView iconView;

	ViewHolder(BaseAdapter adapter) {
	}
}
