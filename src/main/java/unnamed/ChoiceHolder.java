package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a filter row of ChoiceListAdapter.
 */
final class ChoiceHolder {
	TextView text;
	ImageView icon;

	ChoiceHolder(ChoiceListAdapter adapter) {
	}
}
