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

/**
 * Adapter over ActionItems for a choice list. It colours the selected row's text and shows a check
 * icon according to checkState.
 */
public final class ChoiceListAdapter extends BaseAdapter {
    final CListGridImgTxtView view;
    private ArrayList items;
    private LayoutInflater inflater;
    public ChoiceListAdapter(CListGridImgTxtView view, ArrayList array){
    	this.view = view;
    	this.items = array;
    	this.inflater = (LayoutInflater)CListGridImgTxtView.getHostActivity(view).getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }
    public final int getCount()
    {
      return this.items.size();
    }
    public final Object getItem(int paramInt)
    {
      return this.items.get(paramInt);
    }
    public final long getItemId(int paramInt)
    {
      return paramInt;
    }
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
      ActionItem formListItem = (ActionItem)this.items.get(paramInt); 
      // For a null item, the recycled view is returned unchanged, which may be null.
      if ( formListItem != null)  {
        ChoiceHolder cHolder;
    	  // Any tagged recycled view is taken to carry a ChoiceHolder.
    	  if( paramView != null && paramView.getTag() != null){
    	     cHolder = (ChoiceHolder)paramView.getTag();
    	   } else  {
            cHolder = new ChoiceHolder(this);
            paramView = this.inflater.inflate(R.layout.filter_itma, null);
            cHolder.text = (TextView)paramView.findViewById(R.id.itma_text);
            cHolder.icon = (ImageView)paramView.findViewById(R.id.itma_img);
            paramView.setTag(cHolder);
        }
         // The text colour is set on both branches because rows are recycled and would otherwise
         // keep the old colour.
         if (CListGridImgTxtView.getSelectedIndex(this.view) == paramInt) {
        	 cHolder.text.setTextColor(this.view.getResources().getColor(R.color.filter_itma_text_selected_color));
        } else{
            cHolder.text.setTextColor(this.view.getResources().getColor(R.color.filter_itma_text_color)); 
        }
        // checkState 10 shows the checked icon and 11 the unchecked one. Any other value leaves
        // whatever icon the recycled row had.
        if ( formListItem.checkState == 10){                // 选中图标
            cHolder.icon.setImageResource(R.drawable.checkbox);
         } else if ( formListItem.checkState == 11) {           // 非选中图标
            cHolder.icon.setImageResource(R.drawable.checkbox_no);
        }
        cHolder.text.setText(formListItem.title);
        //点击事件
        cHolder.text.setOnClickListener(new ChoiceClickListener(this,formListItem));
      }
      return paramView;
    }
 }
