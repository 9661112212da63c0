/*
 * Click handler for the send-code button that checks the phone field and, when it holds exactly 11
 * characters, starts both the code request and the resend countdown.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopLoginView;

public final class SendCodeClickListener implements View.OnClickListener {
	
	final WeShopLoginView view;
	
	public SendCodeClickListener(WeShopLoginView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View clickedView) {
		// An empty field shows the empty-number toast; any other length but 11, such as 10, shows
		// the invalid-number toast. Both toasts are long.
		if (WeShopLoginView.getPhoneField(view).getText().length() == 0) {
			Toast.makeText(WeShopLoginView.getActivity(view), R.string.msg_err_mobile_empty, Toast.LENGTH_LONG)
					.show();
		} else if (WeShopLoginView.getPhoneField(view).getText().length() != 11) {
			Toast.makeText(WeShopLoginView.getActivity(view), R.string.msg_err_mobile_invalid, Toast.LENGTH_LONG)
					.show();
		} else {
			// 发送验证码
			new Thread(new SendCodeRunnable(this)).start();
			// 短信倒计时
			new SendCodeCountdownTask(view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 60);
		}
	}
	
}
