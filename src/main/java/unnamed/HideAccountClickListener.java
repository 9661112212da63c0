/*
 * On click, opens OptionListActivity for a result with request code 60234, marked as extended and
 * as coming from the user info view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2720512.OptionListActivity;
import cn.zhui.client2720512.view.WeShopUserInfoView;

public final class HideAccountClickListener implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;

	public HideAccountClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopUserInfoView.getActivity(this.userInfoView),
				OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("isFromUserInfo", true);
		// The view's hide-account value maps "1" to true and "0" to false. Any other value leaves
		// the HideAccount extra unset.
		if (WeShopUserInfoView.getHideAccount(this.userInfoView).equals("1")) {
			intent.putExtra("HideAccount", true);
		} else if (WeShopUserInfoView.getHideAccount(this.userInfoView).equals("0")) {
			intent.putExtra("HideAccount", false);
		}
		WeShopUserInfoView.getActivity(this.userInfoView).startActivityForResult(intent,
				60234);
	}
}
