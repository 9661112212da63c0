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
			long lastTime = 0L;
			// No previous send time counts as 0, so the first message always keeps its time.
			if (WeShopMessageHistroyListView.getLastSendTime(task.loader.view) == null
					|| WeShopMessageHistroyListView.getLastSendTime(task.loader.view).equals("")) {
				lastTime = 0L;
			} else {
				lastTime = WeShopMessageHistroyListView.getDateFormat(task.loader.view).parse(
						WeShopMessageHistroyListView.getLastSendTime(task.loader.view)).getTime();
			}
			long currentTime = WeShopMessageHistroyListView.getDateFormat(task.loader.view).parse(result.data.time)
					.getTime();
			// Whole minutes, rounded down. For example, 19 min 59 s gives 19, which is below 20,
			// so the time is hidden.
			long minutes = (currentTime - lastTime) / 1000L / 60L;
			// Stored before blanking, so the next comparison uses this message's real time.
			WeShopMessageHistroyListView.setLastSendTime(task.loader.view, result.data.time);
			// hide the time of messages sent within 20 minutes of the previous one
			if (minutes < 20L) {
				result.data.time = "";
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		WeShopMessageHistroyListView.getMessages(task.loader.view).add(result.data);
		// The first message creates and attaches the adapter. Later ones notify and scroll to the
		// last row.
		if (task.loader.view.adapter == null) {
			task.loader.view.adapter = new MessageAdapter(
					task.loader.view,
					WeShopMessageHistroyListView.getActivity(task.loader.view),
					WeShopMessageHistroyListView.getMessages(task.loader.view));
			WeShopMessageHistroyListView.getListView(task.loader.view).setAdapter(task.loader.view.adapter);
		} else {
			task.loader.view.adapter.notifyDataSetChanged();
			WeShopMessageHistroyListView.getListView(task.loader.view).setSelection(
					WeShopMessageHistroyListView.getMessages(task.loader.view).size() - 1);
		}
		// The send box is cleared only once the message has been added.
		WeShopMessageHistroyListView.getSendDialog(task.loader.view).setMessage("");
	}
}
