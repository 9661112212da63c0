package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2720512.view.WeShopDetailPageView;

public final class OpenContactLinkListener
implements View.OnClickListener
{
	private WeShopDetailPageView view;

	public OpenContactLinkListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// A tap while offline is dropped with no message; online, the shop's contact action is
		// dispatched.
		if (DensityUtil.isOnline((Context) WeShopDetailPageView.getActivity(this.view)))
			ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).shop.contactAction, null);
	}
}
