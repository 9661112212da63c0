/*
 * Adapts a list of GridItem entries to plain text rows. Count, items and ids come straight from
 * the list, which is held by reference. getView styles one TextView per entry and wires a tap to
 * an ItemActionListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.view.CListFullView;

import java.util.ArrayList;

/**
 * Rows of a full list page: each entry's title; a tap runs its action.
 */
public final class FullListAdapter extends BaseAdapter {
	final CListFullView fullView;
	final BaseActivity activity;
	private ListPageData options;
	private ArrayList items;

	public FullListAdapter(CListFullView fullView, BaseActivity activity, ListPageData options, ArrayList items) {
		this.fullView = fullView;
		this.activity = activity;
		this.options = options;
		this.items = items;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	/**
	 * A recycled view is reused only if it is a TextView. Text, size and padding are set again on
	 * every bind. The listener is replaced, or cleared to null when the entry has no actions, so a
	 * reused row never keeps the previous entry's tap.
	 */
	public final View getView(int position, View view, ViewGroup parent) {
		TextView row = view instanceof TextView ? (TextView) view : new TextView(activity);
		GridItem item = (GridItem) items.get(position);
		row.setText(item.title);
		row.setTextSize(16);
		row.setPadding(24, 28, 24, 28);
		row.setOnClickListener(item.actions.isEmpty() ? null : new ItemActionListener(this, item));
		return row;
	}
}
