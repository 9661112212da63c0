/*
 * A click handler for the grid's refresh cell. Each click starts a new ReloadTask for the image
 * viewer's current source.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.ImageViewerActivity;

final class ReloadClickListener implements android.view.View.OnClickListener
{
	private IconGridAdapter adapter;
	
	ReloadClickListener(IconGridAdapter adapter)
	{
		super();
		this.adapter = adapter;
	}
	
	public final void onClick(View view)
	{
		new ReloadTask(adapter.activity, ImageViewerActivity.getSource(adapter.activity)).execute();
	}
}
