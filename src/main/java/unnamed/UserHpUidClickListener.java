/*
 * On click, dispatches the user home action on the user-info view's activity, carrying the given
 * user's ID in the action parameter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.WeShopUserInfoView;

public final class UserHpUidClickListener implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;
	private DynamicItem userInfo;

	public UserHpUidClickListener(WeShopUserInfoView userInfoView,
			DynamicItem userInfo) {
		this.userInfoView = userInfoView;
		this.userInfo = userInfo;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = ActionDispatcher.USER_HOME;
		// Example: user ID 42 gives the parameter "&hpUid=42".
		actionItem.actionParam = new StringBuilder().append("&hpUid=")
				.append(this.userInfo.user.uid).toString();
		ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.userInfoView),
				actionItem, null);
	}
}
