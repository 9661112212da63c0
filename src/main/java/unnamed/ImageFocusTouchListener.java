/*
 * A touch listener for the image viewer. It keeps the controls shown on every touch event and
 * gives the touched view focus on press and release if it lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.zhui.client2720512.ImageViewerActivity;

public final class ImageFocusTouchListener implements OnTouchListener
{
	private ImageViewerActivity activity;

	public ImageFocusTouchListener(ImageViewerActivity activity)
	{
		super();
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		activity.controls.keepShown();
		switch (event.getAction()) 
		{		
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
		{
			if (!view.hasFocus()) {
				view.requestFocus();
			}
			break;
		}
		
		}
		// Returning false lets the view still process the touch itself.
		return false;
	}
}
