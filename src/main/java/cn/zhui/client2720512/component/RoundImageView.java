package cn.zhui.client2720512.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view that ImageCache loads pictures into.
 */
public class RoundImageView extends ImageView {
	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
