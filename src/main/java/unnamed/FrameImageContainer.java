/*
 * Inflates the frame-image layout into this LinearLayout and exposes its FrameImageView so the
 * caller can fill it.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.FrameImageView;
import cn.zhui.client2720512.component.ModulePageLayout;

public final class FrameImageContainer extends LinearLayout {
	public FrameImageView frameImage;
	
	public FrameImageContainer(ModulePageLayout modulePageLayout, Context context) {
		super(context);
		inflate(context, R.layout.module_frame_image, this);
		// findViewById searches the views inflated just above, so it has to run after inflate.
		frameImage = (FrameImageView)findViewById(R.id.frame_image);
	}
}
