/*
 * Logs in by phone on a worker thread. It reads the phone and code fields, requests the login
 * endpoint, and posts LoginSuccessRunnable or LoginFailRunnable to the login view's handler
 * according to the response status.
 */
package unnamed;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.MyApplication;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopLoginView;

final class PhoneLoginRunnable implements Runnable {
	final PhoneLoginClickListener loginListener;
	
	PhoneLoginRunnable(PhoneLoginClickListener loginListener) {
		this.loginListener = loginListener;
	}
	
	@Override
	public final void run() {
		// Exceptions post the loading failure message; the screen stays as it was.
		try {
			BaseActivity activity = WeShopLoginView.getActivity(loginListener.view);
			String phone = WeShopLoginView.getPhoneField(loginListener.view).getText().toString();
			String code = WeShopLoginView.getCodeField(loginListener.view).getText().toString();
			String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginByPhone"
					 + '.' + ServerConfig.pageSuffix + "?" + "phone" + '=' + phone + "&" + "code" + '='
					+ code + ServerConfig.getCommonParams(activity);
			LoginResult loginResult = new LoginResult(HttpClient.request(activity, url, 0, true, false));
			if (loginResult.status.success) {
				// The token is stored in ServerConfig.loginStr before the success runnable is
				// posted, so it is already set when the login activity finishes.
				ServerConfig.loginStr = loginResult.token;
				WeShopLoginView.getHandler(loginListener.view).post(new LoginSuccessRunnable(this, loginResult));
			} else {
				WeShopLoginView.getHandler(loginListener.view).post(new LoginFailRunnable(this, loginResult));
			}
		} catch (Exception e) {
			e.printStackTrace();
			BaseActivity activity = WeShopLoginView.getActivity(loginListener.view);
			WeShopLoginView.getHandler(loginListener.view).post(() -> WeShopLoginView.showMessage(loginListener.view, activity, activity.getString(R.string.errortips6)));
		}
	}
	
}
