/*
 * A touch listener that keeps the image viewer's controls shown on any touch, returning false so
 * the view's own handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.zhui.client2720512.ImageViewerActivity;

public final class ImageTouchListener implements OnTouchListener
{
	private ImageViewerActivity activity;

	public ImageTouchListener(ImageViewerActivity activity)
	{
		super();
		this.activity = activity;
	}	

	public final boolean onTouch(View view, MotionEvent event)
	{
		activity.controls.keepShown();
		return false;
	}
}
