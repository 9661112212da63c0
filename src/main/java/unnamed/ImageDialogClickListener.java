/*
 * A click handler in the image dialog that opens the full ImageViewerActivity. It passes the
 * dialog's source id as the "SourceID" extra, then finishes the dialog so it is not left in the
 * back stack under the viewer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2720512.ImageViewDialogActivity;
import cn.zhui.client2720512.ImageViewerActivity;

public final class ImageDialogClickListener implements android.view.View.OnClickListener
{
	private ImageViewDialogActivity activity;

	public ImageDialogClickListener(ImageViewDialogActivity activity)
	{
		super();
		this.activity = activity;
	}	

	public final void onClick(View view)
	{
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
        activity.startActivity(intent);
        activity.finish();
	}
}
