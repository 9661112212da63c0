/*
 * Fetches the user's info in the background behind a loading dialog. Depending on mode, it then
 * opens a BaseActivity carrying the info and the action's details, or adds a user-info view to a
 * given layout. The dialog appears as soon as the task is built and is dismissed on every path in
 * onPostExecute. A null result or a failed response shows an error instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.LayoutRelative;
import cn.zhui.client2720512.view.WeShopUserInfoView;

public final class LoadItemTask extends AsyncTask {

	/**
	 * 0 starts the activity, 1 starts it for a result, and a negative value embeds a
	 * WeShopUserInfoView in layout. Other non-negative values build the intent without starting
	 * it.
	 */
	private int mode = -1;
	private Context context;
	private Intent intent;
	private String plusParams;
	private LoadingDialog dialog;
	private ActionItem action;
	private InnerItem innerItem;
	private UserInfoResult userInfo;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams params;

	public LoadItemTask(final Context context, final ActionItem actionItem,
			final String plusParams, int mode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		action = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		layout = container;
		params = layoutParams;
		this.plusParams = plusParams;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected final Object doInBackground(final Object[] params) {
		return loadUserInfo();
	}

	@Override
	protected final void onPostExecute(final Object result) {
		final UserInfoResult userInfoResult = (UserInfoResult) result;
		// Null means getUserInfo threw or returned null.
		if (userInfoResult != null) {
			if (userInfoResult.response.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("UserInfo", userInfo);
					intent.putExtra("PlusParams", plusParams);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Unless the action keeps history, the new activity stays out of the back
					// stack.
					if (!action.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					WeShopUserInfoView userInfoView = new WeShopUserInfoView(
							context);
					userInfoView.setLayoutParams(params);
					userInfoView.bindUserInfo((BaseActivity) context, userInfo,
							plusParams);
					layout.addView(userInfoView);
				}
			} else {
				ActionDispatcher.showError((Activity) context, userInfoResult.response.message, userInfoResult.response);
			}
		} else {
			ActionDispatcher.showError((Activity) context,
					context.getString(R.string.errortips6), null);
		}
		dialog.dismiss();
		super.onPostExecute(result);
	}

	private UserInfoResult loadUserInfo() {
		try {
			// On an exception, the trace is printed and the field keeps its previous value, which
			// is null on a first load.
			userInfo = AddressRepository.getUserInfo(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userInfo;
	}

}
