/*
 * Feeds a list of ActionItem entries into rows inflated from filter_itma, each showing a title and
 * a check icon. getView recycles rows through a ChoiceHolder kept in the view tag. It colours the
 * row whose position equals the grid view's selected index differently from the rest, and attaches
 * a fresh ChoiceClickListener to the text on every bind.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ChoiceListAdapter extends BaseAdapter {
    final CListGridImgTxtView view;
    private ArrayList items;
    private LayoutInflater inflater;
    /**
     * The inflater comes from the host activity of the given view, so that activity must be
     * available when the adapter is built.
     */
    public ChoiceListAdapter(CListGridImgTxtView view, ArrayList items){
    	this.view = view;
    	this.items = items;
    	this.inflater = (LayoutInflater)CListGridImgTxtView.getHostActivity(view).getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }
    public final int getCount()
    {
      return this.items.size();
    }
    public final Object getItem(int position)
    {
      return this.items.get(position);
    }
    public final long getItemId(int position)
    {
      // Ids are just positions, so an item's id changes when entries before it are inserted or
      // removed.
      return position;
    }
    public final View getView(int position, View convertView, ViewGroup parent)
    {
      ActionItem item = (ActionItem)this.items.get(position); 
      if ( item != null)  {
        ChoiceHolder holder;
    	  // A recycled view without a tag is treated like no view at all, and a new row is
    	  // inflated.
    	  if( convertView != null && convertView.getTag() != null){
    	     holder = (ChoiceHolder)convertView.getTag();
    	   } else  {
            holder = new ChoiceHolder(this);
            convertView = this.inflater.inflate(R.layout.filter_itma, null);
            holder.text = (TextView)convertView.findViewById(R.id.itma_text);
            holder.icon = (ImageView)convertView.findViewById(R.id.itma_img);
            convertView.setTag(holder);
        }
         if (CListGridImgTxtView.getSelectedIndex(this.view) == position) {
        	 holder.text.setTextColor(this.view.getResources().getColor(R.color.filter_itma_text_selected_color));
        } else{
            holder.text.setTextColor(this.view.getResources().getColor(R.color.filter_itma_text_color)); 
        }
        // Any checkState other than 10 or 11 leaves the icon as the reused row already had it.
        if ( item.checkState == 10){                // 选中图标
            holder.icon.setImageResource(R.drawable.checkbox);
         } else if ( item.checkState == 11) {           // 非选中图标
            holder.icon.setImageResource(R.drawable.checkbox_no);
        }
        holder.text.setText(item.title);
        //点击事件
        holder.text.setOnClickListener(new ChoiceClickListener(this,item));
      }
      return convertView;
    }
 }
