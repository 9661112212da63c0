/*
 * Adapts a list of MessageItem objects to rows of message_item. Each row shows the message time,
 * hidden when empty, and a "name: content" line aligned right for the user's own messages and left
 * otherwise. The list is held by reference, so changes to it appear after the adapter is told its
 * data changed.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

/**
 * The rows of a conversation: each message's time (when it has one), writer and text, the user's
 * own on the right.
 */
public final class MessageAdapter extends BaseAdapter {
	private BaseActivity activity;
	private ArrayList messages;

	/**
	 * The history view argument is accepted but not stored.
	 */
	public MessageAdapter(WeShopMessageHistroyListView view, BaseActivity activity, ArrayList messages) {
		this.activity = activity;
		this.messages = messages;
	}

	public int getCount() {
		return messages.size();
	}

	public Object getItem(int i) {
		return messages.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int i, View view, ViewGroup parent) {
		// Recycled rows are reused as they are; every shown value is set again below, so nothing
		// from a previous message stays.
		if (view == null)
			view = LayoutInflater.from(activity).inflate(R.layout.message_item, parent, false);
		MessageItem message = (MessageItem) messages.get(i);
		TextView time = (TextView) view.findViewById(R.id.message_time);
		time.setText(message.time);
		// An empty time collapses the time view with GONE so it takes no space in the row.
		time.setVisibility(message.time.length() == 0 ? View.GONE : View.VISIBLE);
		TextView text = (TextView) view.findViewById(R.id.message_text);
		text.setText(message.name + ": " + message.content);
		text.setGravity(message.mine ? Gravity.RIGHT : Gravity.LEFT);
		return view;
	}
}
