/*
 * Dispatches the action of the detail's third link with no network check; get(2) throws unless the
 * list holds three or more links.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.WeShopDetailPageView;

public final class OpenThirdLinkListener
implements View.OnClickListener
{
	private WeShopDetailPageView view;

	public OpenThirdLinkListener(WeShopDetailPageView weShopDetailPageView)
	{
		this.view = weShopDetailPageView;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view),
				((LinkItem) WeShopDetailPageView.getDetail(this.view).links.get(2)).action, null);
	}
}
