/*
 * On the finish callback, sets result code 1 on the finish view's activity for whichever screen
 * started it.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopFinishView;

public final class OnFinishListener
implements FinishCallback
{
	private WeShopFinishView view;

	public OnFinishListener(WeShopFinishView view)
	{
		this.view = view;
	}

	@Override
	public final void onFinish()
	{
		WeShopFinishView.getActivity(this.view).setResult(1);
	}
}
