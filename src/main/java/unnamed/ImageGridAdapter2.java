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
public final class ImageGridAdapter2 extends BaseAdapter {
  final CListGridImgTxtView view;
  ArrayList images;
  private BaseActivity activity;
  ImageGridAdapter2(final CListGridImgTxtView paramCListGridView, BaseActivity paramBaseActivity){
	  this.view = paramCListGridView;
	  this.images = CListGridImgTxtView.getGridItems(this.view);
	  this.activity = paramBaseActivity;
  }
  public final int getCount() {
    return this.images.size();
  }
  public final Object getItem(int paramInt) {
    return this.images.get(paramInt);
  }
  public final long getItemId(int paramInt) {
    return paramInt;
  }
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    // A cell is built only when nothing is recycled or the item is null. Its height is the column
    // width plus 30, so a 200 px column gives a 200 × 230 cell.
    if (paramView == null || this.images.get(paramInt) == null){
      GridItem cGridItem2 = (GridItem)this.images.get(paramInt);
      // A null item yields an empty cell, whether or not a view could be reused.
      if (cGridItem2== null) {
          paramView = new MyGridImageView(this.activity, true);
          
          return paramView;
      }
      paramView =  new MyGridImageView(this.activity, true);
      paramView.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getColumnWidth(this.view), CListGridImgTxtView.getColumnWidth(this.view)+30));
      ((MyGridImageView)paramView).setAdjustViewBounds(false);
      ((MyGridImageView)paramView).setScaleType(ImageView.ScaleType.CENTER);
    }
    else  {
    	paramView = (MyGridImageView)paramView;
    }
    
    //获取数据
    GridItem cGridItem = (GridItem)this.images.get(paramInt); 
    // The image is requested at the column width, with 0 passed as the height.
    this.activity.imageLoader.loadImage(this.activity,AddressRepository.buildImageUrl(this.activity, cGridItem.imageUrl, CListGridImgTxtView.getColumnWidth(this.view)), (MyGridImageView)paramView, this.activity.defaultImage , CListGridImgTxtView.getColumnWidth(this.view),0,null,0);

    paramView.setClickable(true);
    // The listener is rebuilt on every bind, so a recycled cell opens the item it currently shows.
    paramView.setOnClickListener(new ImageClickListener(this,cGridItem));
    
    return paramView;
  }
}
