package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one image grid cell.
 */
final class ImageViewHolder {
	ImageView imageView;
	TextView textView;

	ImageViewHolder(ImageGridAdapter adapter) {
	}
}
