/*
 * Holds references to the icon, name, tag, time, content, preview and count views and an image
 * grid; package-private fields are assigned directly.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2720512.component.LayoutImageView;

final class DynamicGridHolder {
	 ImageView iconImage;
	 TextView nameText;
	 ImageView tagImage;
	 TextView timeText;
	 TextView contentText;
	 ImageView previewImage;
	 TextView countText;
	 LayoutImageView imageGrid;

	DynamicGridHolder(DynamicData adapter) {
	}
}
