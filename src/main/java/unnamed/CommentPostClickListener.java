/*
 * Click handler for posting a comment: when online, it shows the progress dialog and runs
 * CommentPostTask on a new thread. A tap while offline does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.WeShopDetailPageView;

public final class CommentPostClickListener implements
View.OnClickListener
{
	final WeShopDetailPageView view;

	public CommentPostClickListener(WeShopDetailPageView weShopDetailPageView)
	{
		this.view = weShopDetailPageView;
	}

	@Override
	public final void onClick(View v)
	{
		if (DensityUtil.isOnline(WeShopDetailPageView.getActivity(this.view))) {
			WeShopDetailPageView.getProgressDialog(this.view).show();
			new Thread(new CommentPostTask(this)).start();
		}
	}
}
