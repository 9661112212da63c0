/*
 * Click handler on the finish screen that runs a type 240 action for one user through an
 * ActionLaunchTask.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.WeShopFinishView;

public final class ReplyToUserClickListener implements
View.OnClickListener
{
	private WeShopFinishView view;
	private long userId;

	public ReplyToUserClickListener(WeShopFinishView weShopFinishView, long id)
	{
		this.view = weShopFinishView;
		this.userId = id;
	}

	@Override
	public final void onClick(View v)
	{
		ActionItem actionItem = new ActionItem();
		actionItem.type = 240;
		// For example, user 7 gives &toUID=7. The task runs with mode 0 and null for its remaining
		// arguments.
		actionItem.actionParam = "&toUID=" + this.userId;
		ActionLaunchTask task = new ActionLaunchTask(WeShopFinishView.getActivity(this.view), actionItem, 0, null,
				null, null);
		task.execute();
	}
}
