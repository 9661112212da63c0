/*
 * Click handler for the shop contact entry on the detail page. The action is read from the loaded
 * shop on each tap and dispatched with a null third argument.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopDetailPageView;

public final class OpenContactLinkListener
implements View.OnClickListener
{
	/**
	 * Detail view whose activity is the context for the network check, the dispatch and the toast.
	 */
	private WeShopDetailPageView view;

	public OpenContactLinkListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// A tap while offline says so; online, the shop's contact action is
		// dispatched.
		if (DensityUtil.isOnline(WeShopDetailPageView.getActivity(this.view)))
			ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).shop.contactAction, null);
		else
			Toast.makeText(WeShopDetailPageView.getActivity(this.view), R.string.network_unavailable, Toast.LENGTH_SHORT).show();
	}
}
