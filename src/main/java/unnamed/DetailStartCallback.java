/*
 * When onStart fires, passes the detail result last stored in the view by DetailLoadRunnable to
 * the activity's applyResult.
 */
package unnamed;

import cn.zhui.client2720512.view.CommodityDetailPageView;

/**
 * 商品明细开始回调
 */
public final class DetailStartCallback implements ActionListener
{
	private CommodityDetailPageView	detailView;

	public DetailStartCallback(CommodityDetailPageView view)
	{
		detailView = view;
	}

	@Override
	public final void onStart()
	{
		CommodityDetailPageView.getActivity(detailView).applyResult(CommodityDetailPageView.getDetailResult(detailView));
	}
}
