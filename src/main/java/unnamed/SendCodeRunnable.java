/*
 * Requests a login code on a worker thread for the number in the phone field, and reads the
 * StatusInfo of the response into an ApiResponse. Only a failed status is reported, by posting
 * SendCodeResultRunnable. A success posts nothing, and the countdown started by
 * SendCodeClickListener runs either way.
 */
package unnamed;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopLoginView;

final class SendCodeRunnable implements Runnable {
	final SendCodeClickListener clickListener;
	
	SendCodeRunnable(SendCodeClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public final void run() {
		// Runs off the UI thread. Network or parse errors show the loading failure message.
		try {
			BaseActivity activity = WeShopLoginView.getActivity(clickListener.view);
			String phone = WeShopLoginView.getPhoneField(clickListener.view).getText().toString();
			// The phone number goes into the query as typed, followed by the common parameters
			// from ServerConfig.
			String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode" + '.'
					+ ServerConfig.pageSuffix + "?" + "phone" + '=' + phone + ServerConfig.getCommonParams(activity);
			ApiResponse response = new ApiResponse(
					HttpClient.request(activity, url, 0, true, false).getString("StatusInfo"));
			if (!response.success) {
				WeShopLoginView.getHandler(clickListener.view).post(new SendCodeResultRunnable(this, response));
			}
		} catch (Exception e) {
			e.printStackTrace();
			BaseActivity activity = WeShopLoginView.getActivity(clickListener.view);
			WeShopLoginView.getHandler(clickListener.view).post(() -> WeShopLoginView.showMessage(clickListener.view, activity, activity.getString(R.string.errortips6)));
		}
	}
	
}
