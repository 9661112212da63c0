/*
 * Behaves like the contact listener. Online, the shop's contact action is dispatched; offline, a
 * short network-unavailable toast appears and nothing is dispatched.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopDetailPageView;

public final class OpenSupportLinkListener
implements View.OnClickListener {
	/**
	 * Detail view that supplies the activity and the loaded shop on each tap.
	 */
	private WeShopDetailPageView view;

	public OpenSupportLinkListener(WeShopDetailPageView weShopDetailPageView) {
		this.view = weShopDetailPageView;
	}

	@Override
	public final void onClick(View v) {
		if (DensityUtil.isOnline(WeShopDetailPageView.getActivity(this.view)))
			ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view),
					WeShopDetailPageView.getDetail(this.view).shop.contactAction, null);
		else
			Toast.makeText(WeShopDetailPageView.getActivity(this.view), R.string.network_unavailable, Toast.LENGTH_SHORT).show();
	}
}
