/*
 * Posted to the login view's handler after a successful phone login; it shows the server's status
 * message in a short toast and then finishes the login activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2720512.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {
	private PhoneLoginRunnable task;
	private LoginResult loginResult;
	
	LoginSuccessRunnable(PhoneLoginRunnable task, LoginResult loginResult) {
		this.task = task;
		this.loginResult = loginResult;
	}
	
	@Override
	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(task.loginListener.view), loginResult.status.message,
				Toast.LENGTH_SHORT).show();
		WeShopLoginView.getActivity(task.loginListener.view).finish();
	}
	
}
