/*
 * Sends the send box text to the server and passes the parsed MessageSendResult to the view's
 * handler. A failure goes to MessageSendErrorRunnable; a success goes to MessageAddRunnable, which
 * appends the message and clears the box.
 */
package unnamed;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class MessageSendRunnable implements Runnable {
	final MessageSender sender;

	public MessageSendRunnable(MessageSender sender) {
		this.sender = sender;
	}

	@Override
	public final void run() {
		// Runs on a worker thread. On an exception the failure is shown and the send box is left as
		// it was.
		try {
			BaseActivity activity = WeShopMessageHistroyListView
					.getActivity(sender.view);
			// The session query string is appended as it stands. Only the message text is
			// URL-encoded, using the single-argument URLEncoder.encode, which applies the platform
			// default charset.
			String query = WeShopMessageHistroyListView.getSession(sender.view).queryString;
			String text = WeShopMessageHistroyListView.getSendDialog(sender.view)
					.getText();
			String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/user/WsMsgAdd"
					+ '.' + ServerConfig.pageSuffix + "?" + query + "&"
					+ "Msg" + '=' + URLEncoder.encode(text)
					+ ServerConfig.getCommonParams(activity);
			// HttpClient.request gets the fixed arguments 0, true and false, the same as the login
			// and code requests.
			MessageSendResult result = new MessageSendResult(HttpClient.request(activity, url, 0,
					true, false));
			if (!result.status.success) {
				WeShopMessageHistroyListView.getHandler(sender.view).post(
						new MessageSendErrorRunnable(this, result));
			} else {
				WeShopMessageHistroyListView.getHandler(sender.view).post(
						new MessageAddRunnable(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
			BaseActivity activity = WeShopMessageHistroyListView.getActivity(sender.view);
			WeShopMessageHistroyListView.getHandler(sender.view).post(() -> WeShopMessageHistroyListView.showMessage(sender.view, activity, activity.getString(R.string.errortips6)));
		}
	}
}
