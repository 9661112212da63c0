/*
 * Posted to the login view's handler by PhoneLoginRunnable when the login response reports
 * failure; it shows the server's status message in a short toast on that thread.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2720512.view.WeShopLoginView;

final class LoginFailRunnable implements Runnable {
	private PhoneLoginRunnable task;
	private LoginResult loginResult;
	
	LoginFailRunnable(PhoneLoginRunnable task, LoginResult loginResult) {
		this.task = task;
		this.loginResult = loginResult;
	}
	
	@Override
	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(task.loginListener.view), loginResult.status.message,
				Toast.LENGTH_SHORT).show();
	}
	
}
