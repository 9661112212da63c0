/*
 * Feeds a list view from the public items list, which callers fill with WeiboItem and LoadMoreItem
 * entries. Each row is built fresh on every getView call, ignoring convertView. A load-more entry
 * becomes a centered text, and a post entry becomes an inflated row with name, time, text and
 * avatar.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;

import java.util.ArrayList;

/**
 * The rows of one list of a post page: WeiboItem rows, then a LoadMoreItem row while pages are
 * left.
 */
public final class WeiboListAdapter extends BaseAdapter {
	public ArrayList items = new ArrayList();
	private BaseActivity activity;

	public WeiboListAdapter(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so a row's id changes when items are inserted before it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object item = items.get(position);
		if (item instanceof LoadMoreItem) {
			TextView more = new TextView(activity);
			more.setText(((LoadMoreItem) item).label);
			more.setGravity(Gravity.CENTER);
			more.setPadding(0, 24, 0, 24);
			return more;
		}
		// Any entry that is not a LoadMoreItem is cast here, so another type in items throws
		// ClassCastException.
		WeiboItem row = (WeiboItem) item;
		View view = activity.getLayoutInflater().inflate(R.layout.weibo_list_item, parent, false);
		((TextView) view.findViewById(R.id.weibo_item_name)).setText(row.name);
		((TextView) view.findViewById(R.id.weibo_item_time)).setText(row.time);
		((TextView) view.findViewById(R.id.weibo_item_text)).setText(row.text);
		// An empty avatar URL skips the load and leaves the image the layout gives.
		if (row.avatarUrl.length() > 0) {
			// The 40 dp side in pixels is used both in the image URL and as the load width and
			// height.
			int size = DensityUtil.dipToPx(activity, 40);
			activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(activity, row.avatarUrl, size), (ImageView) view.findViewById(R.id.weibo_item_avatar), activity.defaultImage, size, size, null, 0);
		}
		return view;
	}
}
