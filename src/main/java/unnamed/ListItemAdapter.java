/*
 * Binds the grid view's feed items, choosing one of two cell styles per item. Items whose template
 * has type 1 use an inflated image_text_item row, held in an ItemHolder, with an image, HTML text,
 * a tab background, prices and a coloured label. Every other item, including one with no template
 * or template type 0, uses a MyGridImageTextItem held in a GridHolder, with an image, a title and
 * a summary. Both styles size themselves from itemWidth, which is derived from the view's column
 * width.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.MyGridImageTextItem;
import cn.zhui.client2720512.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ListItemAdapter extends BaseAdapter {
  private CListGridImgTxtView view;
  /**
   * Package-visible so ListRefreshTask can point the adapter at the view's current list before
   * calling notifyDataSetChanged.
   */
  ArrayList items;
  BaseActivity activity;
  private LayoutInflater inflater;
  
  ListItemAdapter(CListGridImgTxtView view, BaseActivity activity){
	  this.view = view;
	  this.items = CListGridImgTxtView.getListItems(this.view);
	  this.activity = activity;
	  this.inflater = ((LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE));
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
  
  public final View getView(int position, View convertView, ViewGroup parent) {
	// Cell width is the column width less 20 dp converted to pixels; with a 300 px column at
	// density 2 that is 300 - 40 = 260.
	final int itemWidth =  (CListGridImgTxtView.getColumnWidth(this.view) - DensityUtil.dipToPx(this.activity, 20.0F));
    final FeedItem item = (FeedItem)this.items.get(position); 
    if ( item == null) {
        return null;
    }
    // Set once the template branch has bound the row, so the grid-cell branch below is skipped.
    boolean bound = false;
    
    if ( (item.template != null) && ( item.template.type != 0) ){
        switch ( item.template.type)        {
        case 1:
	        //由布局获取数据
          ItemHolder holder;
	        // The instanceof check stops a view built by the grid-cell branch, whose tag is a
	        // GridHolder, from being reused here.
	        if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof ItemHolder)) {
	        	 holder = (ItemHolder)convertView.getTag();
	        }else{
	        //实例化一个新的
        	 AddressRepository.log("CListGridImageTxtActivity new holder");
        	 holder = new ItemHolder(this, (byte) 0);
             convertView = this.inflater.inflate(R.layout.image_text_item, null);
             holder.image = (ImageView)convertView.findViewById(R.id.l_image);
             holder.text = (TextView)convertView.findViewById(R.id.l_text);
             holder.tabLayout = (RelativeLayout)convertView.findViewById(R.id.imag_layout);
             holder.label = (TextView)convertView.findViewById(R.id.l_label);          
             holder.price = (TextView)convertView.findViewById(R.id.l_price);
             holder.marketPrice = (TextView)convertView.findViewById(R.id.l_marketPrice);
             
             // Sizes are fixed only when the row is first inflated; for itemWidth 260 the image is
             // 260 by 260 and the tab layout is 260 by 260/4 + 10 = 75.
             holder.image.getLayoutParams().width = itemWidth;
             holder.image.getLayoutParams().height =  itemWidth; //因为图片为正方形，所以高也这么多 
             holder.tabLayout.getLayoutParams().width = itemWidth;
             holder.tabLayout.getLayoutParams().height = itemWidth/4+10;
             convertView.setTag(holder);
	        }
             //设置图片
             if ( !item.template.detail.image.equals("")) {
                 // Visibility depends on the template's image field, but the URL comes from
                 // item.imageUrl and is requested at itemWidth by itemWidth.
                 holder.image.setVisibility(View.VISIBLE);
                 activity.imageLoader.loadImage(this.activity, AddressRepository.buildImageUrl( this.activity, item.imageUrl, itemWidth , itemWidth), holder.image,  activity.defaultImage,  itemWidth,  itemWidth,null,0);
             } else   {
            	 holder.image.setVisibility(View.GONE);
             }
             //图片文字
             if ( !item.template.detail.text.equals("")) {
                 holder.text.setVisibility(View.VISIBLE);
                 holder.text.setText(Html.fromHtml(item.template.detail.text));
             }
             else{
                 holder.text.setVisibility(View.GONE);
              }
             //标签背景
             if( item.template.detail.tabType != 0){
                 // The tab background is looked up as a drawable named tab_ plus the tab type, so
                 // type 3 looks for tab_3. A result of 0 means no such resource is packaged, and
                 // TabBackgroundLoader is started for this layout instead.
                 int itemTabResId = DensityUtil.getDrawableId(activity, "tab_"+item.template.detail.tabType);
                 if( itemTabResId == 0){                                            //不退出应用下载过的标签从网上下载
                	 new TabBackgroundLoader(activity,holder.tabLayout,"tab_"+item.template.detail.tabType).execute();
                 }
                 else
                 {
                     holder.tabLayout.setBackgroundResource(itemTabResId);                         //标签背景
                 }
             }
             else
             {
               holder.tabLayout.setBackgroundResource(R.drawable.type_detail_price_bg);           // 默认
             }
            
             //图片上左边标签价格		
             if  (item.template.detail.price.equals("0") == false)  {
                 // A price of exactly "0" hides the field. The label_price string resource picks
                 // the format: "0" gives the symbol plus the raw price, "2" gives the formatted
                 // price followed by 円, and anything else gives the symbol plus the formatted
                 // price.
                 holder.price.setVisibility(View.VISIBLE);    
                 if ( this.activity.getString(R.string.label_price).equals("0")) {
                     holder.price.setText(this.activity.getString(R.string.label_price_symbol)+ item.template.detail.price);
                 } else   if (this.activity.getString(R.string.label_price).equals("2") ) {
                     String itemPriceStr = DensityUtil.formatPrice(item.template.detail.price);
                     holder.price.setText(itemPriceStr+"円");
                 } else  {
                     String itemPriceStr = DensityUtil.formatPrice(item.template.detail.price);
                     holder.price.setText(this.activity.getString(R.string.label_price_symbol)+itemPriceStr);
                 }
               }
               else
               {
                 holder.price.setVisibility(View.GONE);
               }
               //划掉的价格
               if ((item.template.detail.marketPrice.equals("0") == false) && (item.template.detail.marketPrice.equals(""))==false){
                 // The crossed-out price appears only when the market price is neither "0" nor
                 // empty, and it is prefixed by the symbol without formatting.
                 holder.marketPrice.setVisibility(View.VISIBLE);
                 holder.marketPrice.setText(this.activity.getString(R.string.label_price_symbol) + item.template.detail.marketPrice);
                 holder.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划横线
               }
               else
               {
                 holder.marketPrice.setVisibility(View.GONE);
               }
               //标签颜色
               if( item.template.detail.tabType != 0)
               {   
                   // Tab types 1 to 4 each get their own label colour, and any other nonzero type
                   // takes the same value as type 3.
                   switch (item.template.detail.tabType){
                   case 1:
                   	    holder.labelColor = -7500403;
                   	    break;
                   case 2:
                   	    holder.labelColor = -11499221;
                   	    break;
                   case 3:
                   	    holder.labelColor = -48636;
                   	    break;
                   case 4:
                   	    holder.labelColor = -15424599;
                   	    break;
                   default :
                   	    holder.labelColor = -48636;          //默认
                   	    break;
                   }
               }
               // The label uses holder.labelColor as its background and is hidden when its text is
               // empty.
               if ( !item.template.detail.label.equals(""))  {
                     holder.label.setVisibility(View.VISIBLE);
                     holder.label.setBackgroundColor(holder.labelColor);
                     holder.label.setText(item.template.detail.label);
                   
               }
               else
               {
            	   holder.label.setVisibility(View.GONE);
               } 
               //点击事件
               convertView.setOnTouchListener(new ItemTouchListener(this));
               // The background is reset to the normal row colour on every bind, and the click
               // listener is replaced with one for this item.
               convertView.setBackgroundColor(this.activity.getResources().getColor(R.color.city_row_normal));
               convertView.setOnClickListener(new ItemClickListener(this,item));
               bound = true;
            break;
        }
    }

        // Reached for items with no template, template type 0 or any template type other than 1.
        if (bound == false) {
        	GridHolder gridHolder;
            // As above, only a view tagged with a GridHolder is reused, so a row built by the
            // template branch is replaced.
            if (convertView != null  && convertView.getTag() != null && (convertView.getTag() instanceof GridHolder)) {
                //有布局，获取内容
            	gridHolder = (GridHolder)convertView.getTag();
            } else{
            	//无布局，建立布局
            	gridHolder = new GridHolder(this, (byte) 0);
            	// The item view is built with itemWidth, while the layout params set below give it
            	// the full column width.
            	convertView = new MyGridImageTextItem(this.activity, itemWidth,true);
                //分配内表
                gridHolder.image = ((MyGridImageTextItem)convertView).imageView;
                gridHolder.title = ((MyGridImageTextItem)convertView).titleView;
                gridHolder.summary = ((MyGridImageTextItem)convertView).summaryView;
                convertView.setTag(gridHolder);
            }
        	
        	//设置宽度和允许点击
            convertView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getColumnWidth(this.view), AbsListView.LayoutParams.WRAP_CONTENT));
            convertView.setClickable(true);

            gridHolder.image.setAdjustViewBounds(false);
            gridHolder.image.setScaleType(ImageView.ScaleType.CENTER);
            
            // Title and summary are HTML and are rendered through Html.fromHtml.
            gridHolder.title.setText(Html.fromHtml(item.title));
            gridHolder.summary.setText(Html.fromHtml(item.summary));

            // The image is requested at 90% of itemWidth, truncated to an int: 260 * 0.9 gives
            // 234.
            this.activity.imageLoader.loadImage(this.activity, AddressRepository.buildImageUrl(this.activity, item.imageUrl, (int)(itemWidth * 0.9D)), gridHolder.image,  this.activity.defaultImage,  (int)(itemWidth * 0.9D), 0,null,0);
           
            // In this style only the image carries a click listener; the cell itself is merely
            // marked clickable.
            gridHolder.image.setOnClickListener(new ImageItemClickListener(this,item));
        }
        return convertView;
  }
}
