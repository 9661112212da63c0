/*
 * On click, runs a UserActionTask on the user-info view's activity for a new action item of type
 * 262 with no parameter, passing 1 and nulls for the rest.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.WeShopUserInfoView;

public final class UserActionClickListener implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;

	public UserActionClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = 262;
		UserActionTask userActionTask = new UserActionTask(WeShopUserInfoView
				.getActivity(this.userInfoView), actionItem, 1, null, null, null);
		userActionTask.execute();
	}
}
