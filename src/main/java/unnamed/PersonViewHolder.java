package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of one entry row of a person card, filled by PersonDetailAdapter.
 */
final class PersonViewHolder {
	ImageView avatar;
	TextView title;
	TextView time;
	ImageView photo;
	RelativeLayout extraLayout;
	TextView extraName;
	TextView extraStatus;
	ImageView extraPhoto;
	TextView description;
	TextView orderText;
	TextView productText;

	PersonViewHolder(PersonDetailAdapter adapter) {
	}
}
