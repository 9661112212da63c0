/*
 * On click, runs a FilterTask on the user-info view's activity for action type 232 with the
 * parameter "FilterType=5", passing 1 and nulls for the rest.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.WeShopUserInfoView;

public final class FilterType5ClickListener implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;

	public FilterType5ClickListener(WeShopUserInfoView view) {
		this.userInfoView = view;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = 232;
		// Also records type 232 as the view's action type.
		WeShopUserInfoView.setActionType(this.userInfoView, 232);
		actionItem.actionParam = "FilterType=5";
		FilterTask filterTask = new FilterTask(WeShopUserInfoView
				.getActivity(this.userInfoView), actionItem, 1, null, null, null);
		filterTask.execute();
	}
}
