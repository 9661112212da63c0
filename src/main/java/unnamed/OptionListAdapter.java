/*
 * A list adapter for the options screen, backed by a list of MenuEntry objects. getView sets each
 * row's title and loads an icon by name from its position. It attaches a click listener chosen by
 * the entry's action code, 1 to 7, plus an ItemTouchListener carrying the row's position. The
 * click listeners reach OptionListActivity through this adapter's activity field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2720512.OptionListActivity;
import cn.zhui.client2720512.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter
{
	/**
	 * Must hold MenuEntry objects; getItemId and getView cast every element.
	 */
	ArrayList items;
	final OptionListActivity activity;
	private LayoutInflater inflater;
	
	public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items)
	{
		super();
		this.items = new ArrayList();
		this.activity = activity;
		// The caller's list is kept by reference, not copied.
		this.items = items;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public final int getCount()
	{
		return items.size();
	}	
	
	public final Object getItem(int position)
	{
		return items.get(position);
	}
		
	/**
	 * The id is the entry's action code rather than its position, so two entries with the same
	 * action share an id.
	 */
	public final long getItemId(int position)
	{
		MenuEntry entry = (MenuEntry)items.get(position);
		return entry.action;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		MenuEntry entry = (MenuEntry)items.get(position);
		// For a null entry, the incoming convertView is returned unchanged.
		if (entry != null) {
			// Reuse only needs a non-null tag, which is then cast to ViewHolder.
			if (convertView == null || convertView.getTag() == null) {
				holder = new ViewHolder(this);
				convertView = inflater.inflate(R.layout.option_list_item, null);
				holder.titleView = (TextView)convertView.findViewById(R.id.option_title);
				holder.iconView = (ImageView)convertView.findViewById(R.id.option_icon);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder)convertView.getTag();
			}
			holder.titleView.setText(entry.title);
			
			// When shifted, every icon after the first one skips one index
			if (activity.shiftMenuIcons) {
		    	// Only positions 0 to 5 are covered. A row at position 6 or later gets no icon set
		    	// and, when recycled, keeps the previous row's image. For example, position 3
		    	// loads icon_menu4.
		    	switch(position) {
				case 0:
				{
					int id = DensityUtil.getDrawableId(activity, "icon_menu" + String.valueOf(position));
					holder.iconView.setImageResource(id);
					break;
				}
				case 1:
				{
					int id = DensityUtil.getDrawableId(activity, "icon_menu" + String.valueOf(position + 1));
					holder.iconView.setImageResource(id);
					break;
				}
				case 2:
				{
					int id = DensityUtil.getDrawableId(activity, "icon_menu" + String.valueOf(position + 1));
					holder.iconView.setImageResource(id);
					break;
				}
				case 3:
				{
					int id = DensityUtil.getDrawableId(activity, "icon_menu" + String.valueOf(position + 1));
					holder.iconView.setImageResource(id);
					break;
				}
				case 4:
				{
					int id = DensityUtil.getDrawableId(activity, "icon_menu" + String.valueOf(position + 1));
					holder.iconView.setImageResource(id);
					break;
				}
				case 5:
				{
					int id = DensityUtil.getDrawableId(activity, "icon_menu" + String.valueOf(position + 1));
					holder.iconView.setImageResource(id);
					break;
				}
		    	}
			} else {
				// Unshifted, the position is the index directly, e.g. icon_menu3 for position 3.
				int id = DensityUtil.getDrawableId(activity, "icon_menu" + String.valueOf(position));
				holder.iconView.setImageResource(id);
			}
			
			// Action codes outside 1 to 7 set no listener, so a recycled row keeps the click
			// handler of the entry it showed before.
			switch(entry.action)
			{
			case 1:
				convertView.setOnClickListener(new MenuItemClickListener1(this)); 
				break;
			case 2:
				convertView.setOnClickListener(new SettingsClickListener(this)); 
				break;
			case 3:
				convertView.setOnClickListener(new UpdateClickListener(this)); 
				break;
			case 4:
				convertView.setOnClickListener(new MenuItemClickListener4(this));
				break;
			case 5:
				convertView.setOnClickListener(new ManageAccountHost(this));
				break;
			case 6:
				convertView.setOnClickListener(new MenuItemClickListener6(this));
				break;
			case 7:
				convertView.setOnClickListener(new OptionListHost(this));
				break;
			}
			// A new touch listener holding this position is attached on every bind.
			convertView.setOnTouchListener(new ItemTouchListener(this, position)); 
			// The list background is set again on each row bind, not just once.
			activity.listView.setBackgroundResource(R.drawable.home_rect);
		}
		return convertView;
	}
}
