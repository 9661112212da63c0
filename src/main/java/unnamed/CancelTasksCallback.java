/*
 * When shaking stops, cancels the detail view's load task and submit task, each only if it exists,
 * passing true so that a running one may also be interrupted.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopDetailPageView;

public final class CancelTasksCallback implements
ShakeStopListener
{
	private WeShopDetailPageView view;

	public CancelTasksCallback(WeShopDetailPageView weShopDetailPageView)
	{
		this.view = weShopDetailPageView;
	}

	@Override
	public final void onStop() {
		if (WeShopDetailPageView.getLoadTask(view) != null) {
			WeShopDetailPageView.getLoadTask(view).cancel(true);
		}
		if (WeShopDetailPageView.getSubmitTask(view) != null)
			WeShopDetailPageView.getSubmitTask(view).cancel(true);
	}
}
