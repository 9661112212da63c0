/*
 * Dispatches the action of the detail's first link with no network check; the links list must hold
 * at least one entry, or get(0) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.WeShopDetailPageView;

public final class OpenFirstLinkListener
implements View.OnClickListener
{
	private WeShopDetailPageView view;

	public OpenFirstLinkListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), ((LinkItem) WeShopDetailPageView.getDetail(this.view).links
				.get(0)).action, null);
	}
}
