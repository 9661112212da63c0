/*
 * Posted to the message history view's handler after a successful send. It decides whether the new
 * message's time is shown, appends the message, attaches a new MessageAdapter on first use or else
 * refreshes and scrolls to the last row, then clears the send box.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class MessageAddRunnable implements Runnable {
	private MessageSendRunnable task;
	private MessageSendResult result;
	
	MessageAddRunnable(MessageSendRunnable task, MessageSendResult result) {
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		try {
			// With no stored previous send time, the gap is measured from epoch zero, so the first
			// message always keeps its time.
			long lastTime = 0L;
			if (WeShopMessageHistroyListView.getLastSendTime(task.sender.view) == null
					|| WeShopMessageHistroyListView.getLastSendTime(task.sender.view).equals("")) {
				lastTime = 0L;
			} else {
				lastTime = WeShopMessageHistroyListView.getDateFormat(task.sender.view).parse(
						WeShopMessageHistroyListView.getLastSendTime(task.sender.view)).getTime();
			}
			long currentTime = WeShopMessageHistroyListView.getDateFormat(task.sender.view).parse(result.data.time)
					.getTime();
			long minutes = (currentTime - lastTime) / 1000L / 60L;
			// The real time is stored before it may be blanked below, so the next message is
			// compared with this one's actual time; a gap of 15 minutes, for example, blanks it.
			WeShopMessageHistroyListView.setLastSendTime(task.sender.view, result.data.time);
			// hide the time of messages sent within 20 minutes of the previous one
			if (minutes < 20L) {
				result.data.time = "";
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// After a ParseException the time stays as received, and the message is still appended.
		WeShopMessageHistroyListView.getMessages(task.sender.view).add(result.data);
		if (task.sender.view.adapter == null) {
			task.sender.view.adapter = new MessageAdapter(
					task.sender.view,
					WeShopMessageHistroyListView.getActivity(task.sender.view),
					WeShopMessageHistroyListView.getMessages(task.sender.view));
			WeShopMessageHistroyListView.getListView(task.sender.view).setAdapter(task.sender.view.adapter);
		} else {
			task.sender.view.adapter.notifyDataSetChanged();
			WeShopMessageHistroyListView.getListView(task.sender.view).setSelection(
					WeShopMessageHistroyListView.getMessages(task.sender.view).size() - 1);
		}
		WeShopMessageHistroyListView.getSendDialog(task.sender.view).setMessage("");
	}
}
