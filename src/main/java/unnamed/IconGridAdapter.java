/*
 * A grid adapter for the image viewer's action icons, backed by a list of ActionItem objects.
 * getView inflates or reuses a cell holding an icon and a label, then fills it by item type. Type
 * 100 shows home and opens the main screen, type 105 shows refresh and reloads the current source,
 * and other types leave the cell blank. Item ids are just positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2720512.ImageViewerActivity;
import cn.zhui.client2720512.R;

import java.util.ArrayList;

public final class IconGridAdapter extends BaseAdapter
{
	/**
	 * Package-visible because MainClickListener starts the main activity from this context.
	 */
	Context context;
	private LayoutInflater inflater;
	/**
	 * ReloadClickListener reads the viewer and its source through this field.
	 */
	final ImageViewerActivity activity;
	private ArrayList items;

	public IconGridAdapter(ImageViewerActivity activity, Context context, ArrayList items)
	{
		super();
		this.activity = activity;
		this.context = context;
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
	
	public final long getItemId(int position)
	{
		return position;
	}	
	
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		GridViewHolder holder;
		// A recycled view is only reused when its tag is a GridViewHolder; a null view, null tag
		// or any other tag leads to a fresh inflate.
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof GridViewHolder)) {
			holder = new GridViewHolder(this);
			convertView = inflater.inflate(R.layout.image_grid_item, null);
			holder.icon = (ImageView)convertView.findViewById(R.id.grid_icon);
			holder.label = (TextView)convertView.findViewById(R.id.grid_desc);		
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder)convertView.getTag();
		}		
		
		ActionItem item = (ActionItem)items.get(position);
		// Items must be ActionItem objects, since the cast above throws otherwise. The type code
		// alone selects the drawable, label and click handler.
		switch(item.type) {
		case 100:
		{
			holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.action_home));
			holder.label.setText(activity.getResources().getString(R.string.action_home));		
			// Cases 100 and 105 attach a new listener instance each time the cell is bound.
			convertView.setOnClickListener(new MainClickListener(this));
			break;
		}
		case 105:
		{
			holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.action_refresh));
			holder.label.setText(activity.getResources().getString(R.string.action_refresh));			
			convertView.setOnClickListener(new ReloadClickListener(this));
			break;
		}
		default:
			// Other types show nothing, also in a recycled cell.
			holder.icon.setBackgroundDrawable(null);
			holder.label.setText("");
			convertView.setOnClickListener(null);
		}
		return convertView;
	}
	
}
