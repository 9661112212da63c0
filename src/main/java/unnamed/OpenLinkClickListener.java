/*
 * Dispatches the comments section's more action from the loaded detail on each tap, with no
 * network check.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.WeShopDetailPageView;

public final class OpenLinkClickListener
implements View.OnClickListener
{
	private WeShopDetailPageView view;

	public OpenLinkClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).comments.moreAction, null);
	}
}
