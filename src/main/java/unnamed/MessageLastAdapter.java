/*
 * Binds the last-messages list: each row of message_last_item shows a conversation's avatar, name,
 * time, newest text and an unread badge. A row's views are found once and kept in a
 * MessageLastViewHolder stored as the row's tag, so recycled rows skip findViewById.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopMessageLastListView;

import java.util.ArrayList;

/**
 * The rows of the last-messages list: each conversation's picture, name, newest message, its time
 * and the count of unread messages.
 */
public final class MessageLastAdapter extends BaseAdapter {
	private WeShopMessageLastListView view;
	private BaseActivity activity;
	private ArrayList items;

	public MessageLastAdapter(WeShopMessageLastListView view, BaseActivity activity, ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int i) {
		return items.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int i, View row, ViewGroup parent) {
		MessageLastViewHolder holder;
		// A new row inflates the layout and caches its five views in a fresh holder; a recycled
		// row takes its holder back from the tag.
		if (row == null) {
			row = LayoutInflater.from(activity).inflate(R.layout.message_last_item, parent, false);
			holder = new MessageLastViewHolder(view);
			holder.count = (TextView) row.findViewById(R.id.message_last_count);
			holder.icon = (ImageView) row.findViewById(R.id.message_last_icon);
			holder.name = (TextView) row.findViewById(R.id.message_last_name);
			holder.time = (TextView) row.findViewById(R.id.message_last_time);
			holder.content = (TextView) row.findViewById(R.id.message_last_content);
			row.setTag(holder);
		} else {
			holder = (MessageLastViewHolder) row.getTag();
		}
		MessageItem item = (MessageItem) items.get(i);
		// The badge text is always set, but it shows only when unread is above zero; zero or a
		// negative count hides it.
		holder.count.setText(String.valueOf(item.unread));
		holder.count.setVisibility(item.unread > 0 ? View.VISIBLE : View.GONE);
		// This one pixel size serves as both width and height, for the size asked of the image URL
		// and for the loader's bounds, so the avatar is square.
		int size = DensityUtil.dipToPx(activity, 48);
		activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(activity, item.avatar, size, size), holder.icon, activity.defaultImage, size, size, null, 0);
		holder.name.setText(item.name);
		holder.time.setText(item.time);
		holder.content.setText(item.content);
		return row;
	}
}
