/*
 * Click listener that shows or hides an image viewer's controls.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.ImageViewerActivity;

public final class ControlsToggleListener implements android.view.View.OnClickListener
{
	/**
	 * The click reads controls anew each time, through this activity.
	 */
	private ImageViewerActivity activity;

	public ControlsToggleListener(ImageViewerActivity activity)
	{
		super();
		this.activity = activity;
	}	

	public final void onClick(View view)
	{
		// Each click toggles the viewer's controls.
		activity.controls.toggle();
	}
}
