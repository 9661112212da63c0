package unnamed;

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
	final CListGridView	gridView;
	private ArrayList				items;
	private LayoutInflater			inflater;

	public TextListAdapter(CListGridView cang, ArrayList arraylist)
	{
		super();
		gridView = cang;
		items = arraylist;
		// The inflater is obtained once through the grid view's activity and reused for every row.
		inflater = (LayoutInflater) CListGridView.getActivity(gridView).getSystemService("layout_inflater");
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int i)
	{
		return items.get(i);
	}

	@Override
	public final long getItemId(int i)
	{
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup)
	{
	    ActionItem actionitem = (ActionItem)items.get(i);
	    if(actionitem != null)
	    {
	        TextView textview;
	        ViewHolder viewholder;
	    	// Only a view tagged with a ViewHolder is reused; anything else is replaced by a
	    	// freshly inflated row.
	    	if(view != null && view.getTag() != null)
	    	{
	    		ViewHolder viewholder1 = (ViewHolder)view.getTag();
	    		textview = viewholder1.titleView;
	    		viewholder = viewholder1;
	    	} else
	    	{
	    		viewholder = new ViewHolder(this);
	    		// Inflated with no parent, so the inflater does not apply the root layout
	    		// parameters from the resource.
	    		view = inflater.inflate(R.layout.filter_itma, null);
	    		viewholder.titleView = (TextView) view.findViewById(R.id.itma_text);
	    		viewholder.iconView = (ImageView) view.findViewById(R.id.itma_img);
	    		textview = viewholder.titleView;
	    		view.setTag(viewholder);
	    	}
	    	// The color is reset on every bind, so a recycled row never keeps the selected color
	    	// by mistake.
	    	if(CListGridView.getSelectedIndex(gridView) == i)
	    	{
	    		textview.setTextColor(gridView.getResources().getColor(R.color.filter_itma_text_selected_color));
	    	} else
	    	{
	    		textview.setTextColor(gridView.getResources().getColor(R.color.filter_itma_text_color));
	    	}
	    	
	    	// Only types 10 and 11 set an icon; other types keep whatever icon the recycled row
	    	// had.
	    	if(actionitem.checkState == 10)
	    	{
	    		viewholder.iconView.setImageResource(R.drawable.checkbox);
	    	} else
	    	{
	    		if(actionitem.checkState == 11)
	    		{
	    			viewholder.iconView.setImageResource(R.drawable.checkbox_no);
	    		}
	    	}
	    	textview.setText(actionitem.title);
	    	textview.setOnClickListener(new TextItemClickListener(this, actionitem));
	    }
	    // A null item returns the incoming view unchanged, which may itself be null.
	    return view;
	}
}
