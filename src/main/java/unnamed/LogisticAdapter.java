/*
 * List adapter for logistic tracking entries. getView inflates a row or reuses a tagged one,
 * styles the first row differently from the rest, and fills the day label, time and text from a
 * LogisticItem. setData swaps the list without notifying the list view, so callers follow it with
 * notifyDataSetChanged.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter {
	
	private BaseActivity activity;
	private LayoutInflater inflater;
	private WeShopLogisticView logisticView;
	/**
	 * Raw list of LogisticItem objects; getView casts each element, so an element of any other
	 * type fails at that cast.
	 */
	private List items;
	
	public LogisticAdapter(WeShopLogisticView view, BaseActivity activity, List list) {
		super();
		this.logisticView = view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.activity);
		this.items = list;
	}
	
	public final void setData(List list) {
		this.items = list;
	}
	
	@Override
	public final int getCount() {
		return this.items.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LogisticViewHolder holder;
		// A recycled view is reused only if it carries a holder tag; otherwise a new row is
		// inflated and its holder is stored as the tag.
		if (convertView == null || convertView.getTag() == null) {
			holder = new LogisticViewHolder(logisticView);
			convertView = this.inflater.inflate(R.layout.layout_logistic_list_item, null);
			holder.statusText = (TextView) convertView.findViewById(R.id.txt_logistic_status);
			holder.titleText = (TextView) convertView.findViewById(R.id.txt_logistic_title);
			holder.timeText = (TextView) convertView.findViewById(R.id.txt_logistic_time);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.layout_logistic_container);
			convertView.setTag(holder);
		} else {
			holder = (LogisticViewHolder) convertView.getTag();
		}
		// Both branches set the background and text colors because a recycled row may still carry
		// the styling of the first row.
		if (position == 0) {
			holder.container.setBackgroundResource(R.drawable.bg_base_blue_btn_big_normal);
			holder.titleText.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
			holder.timeText.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
		} else {
			holder.container.setBackgroundResource(R.drawable.bg_base_white_btn);
			holder.titleText.setTextColor(Color.parseColor("#444649"));
			holder.timeText.setTextColor(Color.parseColor("#444649"));
		}
		LogisticItem item = (LogisticItem) this.items.get(position);
		// An empty day label hides the status line; LogisticParseRunnable leaves the label empty
		// for entries on the same day as the one before.
		if (item.dayLabel.equals("")) {
			holder.statusText.setVisibility(View.GONE);
		} else {
			holder.statusText.setVisibility(View.VISIBLE);
			holder.statusText.setText(item.dayLabel);
		}
		// Keeps the text between the first space and the last colon of dateTime, so 'YYYY-MM-DD
		// 14:25:31' shows as '14:25'.
		holder.titleText.setText(item.dateTime.substring(item.dateTime.indexOf(" ") + 1, item.dateTime.lastIndexOf(":")));
		holder.timeText.setText(item.text);
		return convertView;
	}
	
}
