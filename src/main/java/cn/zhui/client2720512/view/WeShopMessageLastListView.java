/*
 * Shows the user's latest conversations and opens a tapped one. The constructor sets the title,
 * builds the list and starts load on a new thread. load fetches the messages and posts the outcome
 * through handler to the thread that built the view, which sets the adapter or shows an alert.
 */
package cn.zhui.client2720512.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;

import unnamed.ActionDispatcher;
import unnamed.AddressRepository;
import unnamed.DismissDialogListener;
import unnamed.MessageItem;
import unnamed.MessageLastAdapter;
import unnamed.MessageListResult;

/**
 * The user's conversations, newest first, each with its last message; a tap opens the conversation.
 */
public final class WeShopMessageLastListView extends FrameLayout {
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	private final ListView listView;

	public WeShopMessageLastListView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		activity.updateTitle(activity.getString(R.string.message_last_title), null);
		listView = new ListView(activity);
		addView(listView);
		listView.setOnItemClickListener((list, row, position, id) -> {
			MessageItem item = (MessageItem) list.getItemAtPosition(position);
			// Rows without an action do nothing when tapped.
			if (item.action != null)
				ActionDispatcher.dispatch(activity, item.action, null);
		});
		new Thread(this::load).start();
	}

	/**
	 * Runs on the worker thread. Any exception from the fetch becomes the generic errortips6 alert
	 * rather than ending the thread uncaught.
	 */
	private void load() {
		try {
			MessageListResult result = AddressRepository.getLastMessages(activity);
			handler.post(() -> {
				if (result.status.success)
					listView.setAdapter(new MessageLastAdapter(this, activity, result.items));
				else
					showMessage(result.status.message);
			});
		} catch (Exception e) {
			handler.post(() -> showMessage(activity.getString(R.string.errortips6)));
		}
	}

	private void showMessage(String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, new DismissDialogListener(activity)).show();
	}
}
