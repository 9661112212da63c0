/*
 * Fetches the commodity detail page on a worker thread and hands the outcome to the detail view.
 * On success it sets the view's UI from the returned HTML, on a failed status it posts a
 * DetailResultRunnable, and on an exception it posts a DetailErrorDialogRunnable. A loading flag
 * kept in the view makes any run return at once while it is set; of these paths, only the
 * exception path clears it.
 */
package unnamed;

import cn.zhui.client2720512.view.CommodityDetailPageView;

/**
 * 载入商品明细页执行体
 * 载入商品明细页面，失败时弹出错误提示
 */
public final class DetailLoadRunnable implements Runnable
{
	/**
	 * Package-visible so the posted result and error runnables can reach the view.
	 */
	final CommodityDetailPageView	detailView;

	public DetailLoadRunnable(CommodityDetailPageView view)
	{
		detailView = view;
	}

	@Override
	public final void run()
	{
		if(CommodityDetailPageView.isLoading(detailView))
		{
			return;
		}
		// Set before the fetch so a second run started meanwhile returns at the check above.
		CommodityDetailPageView.setLoading(detailView, true);
		AddressRepository.log("AppDebug", "StartLoadingHtml");
		try
		{
			// The result is stored in the view, not kept locally, so DetailStartCallback can later
			// pass the same result on.
			CommodityDetailPageView.setDetailResult(detailView, AddressRepository.loadPage(CommodityDetailPageView.getActivity(detailView), CommodityDetailPageView.getActionItem(detailView).zid, CommodityDetailPageView.getActionItem(detailView).actionId, "", CommodityDetailPageView.getActionItem(detailView).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getActionItem(detailView), true));
	        AddressRepository.log("AppDebug", "EndLoadingHtml");
	        
	        if(!CommodityDetailPageView.getDetailResult(detailView).status.success)
	        {
	        	ApiResponse response = CommodityDetailPageView.getDetailResult(detailView).status;
	        	CommodityDetailPageView.getHandler(detailView).post(new DetailResultRunnable(this, response));
	        } else
	        {
	        	detailView.setUI(CommodityDetailPageView.getActivity(detailView), CommodityDetailPageView.getDetailResult(detailView).content.html);
	        	CommodityDetailPageView.getLoadingDialog(detailView).dismiss();
	        }
	    } catch(Exception exception)
	    {
			// Clearing the flag lets a later run, such as the retry from the error dialog, get
			// past the loading check.
			CommodityDetailPageView.setLoading(detailView, false);
		    CommodityDetailPageView.getLoadingDialog(detailView).dismiss();
		    CommodityDetailPageView.getHandler(detailView).post(new DetailErrorDialogRunnable(this, exception));
		}
	}
}
