/*
 * Adapts a list of ActionItem entries to rows inflated from filter_itma, each with a title and a
 * check icon. Rows reuse a ViewHolder kept in the view tag, and the row whose position matches the
 * grid view's selected index gets the selected text colour. Tapping a title hands the item to
 * TextItemClickListener, which updates the grid's selection.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.CListGridView;

import java.util.ArrayList;

public final class TextListAdapter extends BaseAdapter
{
	/**
	 * Package-visible so TextItemClickListener can update the selection.
	 */
	final CListGridView	gridView;
	private ArrayList				items;
	private LayoutInflater			inflater;

	public TextListAdapter(CListGridView gridView, ArrayList items)
	{
		super();
		this.gridView = gridView;
		this.items = items;
		inflater = (LayoutInflater) CListGridView.getActivity(gridView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
	    ActionItem item = (ActionItem)items.get(position);
	    // A null item returns convertView as given, which is null when no view is being reused.
	    if(item != null)
	    {
	        TextView titleView;
	        ViewHolder holder;
	    	// Only a recycled view that carries a holder tag is reused; any other view is replaced
	    	// by a fresh inflation.
	    	if(convertView != null && convertView.getTag() != null)
	    	{
	    		holder = (ViewHolder)convertView.getTag();
	    		titleView = holder.titleView;
	    	} else
	    	{
	    		holder = new ViewHolder(this);
	    		// Inflated with a null parent; the holder found in it is stored as its tag for
	    		// later reuse.
	    		convertView = inflater.inflate(R.layout.filter_itma, null);
	    		holder.titleView = (TextView) convertView.findViewById(R.id.itma_text);
	    		holder.iconView = (ImageView) convertView.findViewById(R.id.itma_img);
	    		titleView = holder.titleView;
	    		convertView.setTag(holder);
	    	}
	    	// A colour is set on every bind, so a recycled row never keeps the selected colour of
	    	// the item it showed before.
	    	if(CListGridView.getSelectedIndex(gridView) == position)
	    	{
	    		titleView.setTextColor(gridView.getResources().getColor(R.color.filter_itma_text_selected_color));
	    	} else
	    	{
	    		titleView.setTextColor(gridView.getResources().getColor(R.color.filter_itma_text_color));
	    	}
	    	
	    	// A checkState of 10 shows checkbox and 11 shows checkbox_no; any other value leaves
	    	// the icon unchanged, which on a recycled row is the previous item's icon.
	    	if(item.checkState == 10)
	    	{
	    		holder.iconView.setImageResource(R.drawable.checkbox);
	    	} else
	    	{
	    		if(item.checkState == 11)
	    		{
	    			holder.iconView.setImageResource(R.drawable.checkbox_no);
	    		}
	    	}
	    	titleView.setText(item.title);
	    	// The listener sits on the title only, not the whole row, and is replaced on each
	    	// bind.
	    	titleView.setOnClickListener(new TextItemClickListener(this, item));
	    }
	    return convertView;
	}
}
