/*
 * Sets result code 1 on the finish view's activity only when the status changes to type 4; other
 * types are ignored.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopFinishView;

public final class OnSetResultListener
implements StatusChangeListener
{
	private WeShopFinishView view;

	public OnSetResultListener(WeShopFinishView view)
	{
		this.view = view;
	}

	@Override
	public final void onStatusChanged(int type)
	{
		if (type == 4)
			WeShopFinishView.getActivity(this.view).setResult(1);
	}
}
