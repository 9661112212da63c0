package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.component.MyGridImageView;
import cn.zhui.client2720512.view.CListGridImgTxtView;

import java.util.ArrayList;

/**
 * Adapter for GridItems. It reads the view's grid collection directly, so it sees later additions
 * after notifyDataSetChanged.
 */
public final class ImgTxtGridAdapter extends BaseAdapter {
  final CListGridImgTxtView view;
  ArrayList images;
  private BaseActivity activity;
  ImgTxtGridAdapter(final CListGridImgTxtView view, BaseActivity activity){
	  this.view = view;
	  this.images = CListGridImgTxtView.getGridItems(this.view);
	  this.activity = activity;
  }
  public final int getCount() {
    return this.images.size();
  }
  public final Object getItem(int position) {
    return this.images.get(position);
  }
  public final long getItemId(int position) {
    return position;
  }
  public final View getView(int position, View convertView, ViewGroup parent) {
    // A cell is built only when nothing is recycled or the item is null. Its height is the column
    // width plus 30, so a 200 px column gives a 200 × 230 cell.
    if (convertView == null || this.images.get(position) == null){
      GridItem item = (GridItem)this.images.get(position);
      // A null item yields an empty cell, whether or not a view could be reused.
      if (item== null) {
          return new MyGridImageView(this.activity, true);
      }
      convertView =  new MyGridImageView(this.activity, true);
      convertView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getColumnWidth(this.view), CListGridImgTxtView.getColumnWidth(this.view)+30));
      ((MyGridImageView)convertView).setAdjustViewBounds(false);
      ((MyGridImageView)convertView).setScaleType(ImageView.ScaleType.CENTER);
    }
    else  {
    	convertView = (MyGridImageView)convertView;
    }
    
    //获取数据
    GridItem item = (GridItem)this.images.get(position); 
    // The image is requested at the column width, with 0 passed as the height.
    this.activity.imageLoader.loadImage(this.activity,AddressRepository.buildImageUrl(this.activity, item.imageUrl, CListGridImgTxtView.getColumnWidth(this.view)), (MyGridImageView)convertView, this.activity.defaultImage , CListGridImgTxtView.getColumnWidth(this.view),0,null,0);

    convertView.setClickable(true);
    // The listener is rebuilt on every bind, so a recycled cell opens the item it currently shows.
    convertView.setOnClickListener(new ImageClickListener(this,item));
    
    return convertView;
  }
}
