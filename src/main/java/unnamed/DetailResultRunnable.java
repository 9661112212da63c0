/*
 * Posted through the detail view's handler by DetailLoadRunnable when the returned status is not
 * successful, it passes that failed ApiResponse to the view's showError.
 */
package unnamed;

import cn.zhui.client2720512.view.CommodityDetailPageView;

/**
 * 在界面线程中展示载入失败的结果
 */
final class DetailResultRunnable implements Runnable
{
	private DetailLoadRunnable	parent;
	private ApiResponse			result;

	DetailResultRunnable(DetailLoadRunnable loadRunnable, ApiResponse response)
	{
		parent = loadRunnable;
		result = response;
	}

	@Override
	public final void run()
	{
		parent.detailView.showError(CommodityDetailPageView.getActivity(parent.detailView), result);
	}
}
