/*
 * Backs a grid with the likers list handed in. The list is kept by reference, so changes to it
 * show once the adapter is notified. Each cell is a single-line TextView with the liker's name.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2720512.view.WeShopDetailPageView;

import java.util.List;

/**
 * The likers of the goods page's grid, by name.
 */
public final class LikerAdapter extends BaseAdapter {
	private final WeShopDetailPageView view;
	private final List likers;

	public LikerAdapter(WeShopDetailPageView view, List likers) {
		this.view = view;
		this.likers = likers;
	}

	@Override
	public final int getCount() {
		return likers.size();
	}

	@Override
	public final Object getItem(int position) {
		return likers.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row id is the liker's id, not its position.
		return ((LikerItem) likers.get(position)).id;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Reuses convertView only when it is a TextView; otherwise makes a new one from the detail
		// view's activity.
		TextView name = convertView instanceof TextView ? (TextView) convertView : new TextView(WeShopDetailPageView.getActivity(view));
		name.setSingleLine();
		name.setText(((LikerItem) likers.get(position)).name);
		return name;
	}
}
