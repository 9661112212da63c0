package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2720512.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * The comment preview of the goods page: author, time and text of each comment.
 */
public final class DynamicData extends BaseAdapter {
	private final WeShopDetailPageView view;
	private final ArrayList comments;

	public DynamicData(WeShopDetailPageView view, ArrayList comments) {
		this.view = view;
		this.comments = comments;
	}

	@Override
	public final int getCount() {
		return comments.size();
	}

	@Override
	public final Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return ((Comment) comments.get(position)).id;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(WeShopDetailPageView.getActivity(view));
		Comment comment = (Comment) comments.get(position);
		row.setPadding(0, 8, 0, 8);
		row.setText(comment.name + "  " + comment.time + "\n" + comment.content);
		return row;
	}
}
