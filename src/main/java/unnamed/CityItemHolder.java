package unnamed;

import android.widget.TextView;

/**
 * Caches the name view of a region row.
 */
final class CityItemHolder {
	TextView nameView;

	CityItemHolder(CityListAdapter adapter, byte unused) {
	}
}
