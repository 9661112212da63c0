package cn.zhui.client2720512.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The picture of a module frame block.
 */
public final class FrameImageView extends RoundImageView {
	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
