/*
 * Wraps the frame-image layout in a LinearLayout and keeps a handle on its FrameImageView for the
 * code that builds the page.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.FrameImageView;
import cn.zhui.client2720512.component.ModulePageLayout;

public final class FrameImageLayout extends LinearLayout {
	public FrameImageView frameImage;
	
	public FrameImageLayout(ModulePageLayout modulePageLayout, Context context) {
		super(context);
		inflate(context, R.layout.module_frame_image, this);
		// The lookup depends on module_frame_image declaring frame_image; otherwise the cast gets
		// null.
		frameImage = (FrameImageView)findViewById(R.id.frame_image);
	}
}
