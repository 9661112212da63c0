/*
 * A click listener that closes the image viewer activity it was built with by calling finish.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.ImageViewerActivity;

public final class FinishClickListener implements android.view.View.OnClickListener
{
	private ImageViewerActivity activity;

	public FinishClickListener(ImageViewerActivity activity)
	{
		super();
		this.activity = activity;
	}	

	public final void onClick(View view)
	{
		activity.finish();
	}
}
