/*
 * Countdown that disables the send-code button, relabels it each second with the seconds left, and
 * then re-enables it with the send label. The start value comes from the single execute argument,
 * and SendCodeClickListener passes 60.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopLoginView;

public final class SendCodeCountdownTask extends AsyncTask<Integer, Integer, Void> {
	
	private WeShopLoginView view;
	
	SendCodeCountdownTask(WeShopLoginView view) {
		this.view = view;
	}
	
	private Void countdown(Integer... param) {
		int i = param[0];
		// Counts down to 0 inclusive, so a start of 60 publishes 61 values over about 61 seconds;
		// an interrupted sleep is logged and the count goes on.
		while (i >= 0) {
			publishProgress(new Integer[] { i });
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			i--;
		}
		return null;
	}
	
	@Override
	protected final Void doInBackground(Integer... param) {
		return countdown(param);
	}
	
	@Override
	protected final void onPostExecute(Void result) {
		WeShopLoginView.getSendCodeButton(view).setEnabled(true);
		WeShopLoginView.getSendCodeButton(view).setText(R.string.btn_send);
	}
	
	@Override
	protected final void onProgressUpdate(Integer... param) {
		WeShopLoginView.getSendCodeButton(view).setText(WeShopLoginView.getActivity(view).getString(R.string.btn_resend_intv).replace("#", String.valueOf(param[0])));
	}
	
	@Override
	protected final void onPreExecute() {
		WeShopLoginView.getSendCodeButton(view).setEnabled(false);
	}
	
}
