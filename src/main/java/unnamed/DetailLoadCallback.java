/*
 * Load listener that, when fired, asks CommodityDetailPageView.loadPage to load the detail view's
 * page into its activity.
 */
package unnamed;

import cn.zhui.client2720512.view.CommodityDetailPageView;

/**
 * 商品明细页面载入回调
 */
public final class DetailLoadCallback implements DetailLoadListener
{
	private CommodityDetailPageView	detailView;

	public DetailLoadCallback(CommodityDetailPageView view)
	{
		detailView = view;
	}

	@Override
	public final void onLoad()
	{
		CommodityDetailPageView.loadPage(detailView, CommodityDetailPageView.getActivity(detailView));
	}
}
