/*
 * Adapts the grid items held by a CListGridView to image cells; tapping a cell makes
 * GridItemClickListener reload the grid for that item's id. Unlike GridImageAdapter, it builds the
 * image URL from one size, passes 0 as the loader's second size and centres images without
 * scaling.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.component.MyGridImageView;
import cn.zhui.client2720512.view.CListGridView;

import java.util.ArrayList;

/**
 * 九宫格图像集数据适配器
 * 用于将表格元素绑定至显示对象上
 */
public final class GridItemAdapter extends BaseAdapter
{
	/**
	 * Package-visible so GridItemClickListener can drive the grid's reload.
	 */
	final CListGridView		gridView;
	/**
	 * Fetched from the grid view in the constructor; null entries become blank cells.
	 */
	ArrayList				items;
	private BaseActivity	activity;

	public GridItemAdapter(CListGridView gridView, BaseActivity activity)
	{
		super();
		this.gridView = gridView;
		items = CListGridView.getGridItems(gridView);
		this.activity = activity;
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
	    MyGridImageView imageView = null;
	    // The null check wins over reuse: a null item gets a new blank cell even when convertView
	    // is available.
	    if(convertView == null || items.get(position) == null)
	    {
	    	GridItem item = (GridItem)items.get(position);
	    	// A null item gets an empty cell, whether or not a view could be reused.
	    	if(item == null)
	    	{
	    		return new MyGridImageView(activity, true);
	    	} else
	    	{
	    		imageView = new MyGridImageView(activity, true);
	    		imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)));
	    		imageView.setAdjustViewBounds(false);
	    		// CENTER shows the image at its own size in the middle of the square cell,
	    		// cropping it if it is larger.
	    		imageView.setScaleType(ImageView.ScaleType.CENTER);
	    	}
	    } else
	    {
	    	imageView = (MyGridImageView) convertView;
	    }
	    
	    // Only reached for a non-null item, because the null case returned above.
	    GridItem item = (GridItem)items.get(position);
	    activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(activity, item.imageUrl, CListGridView.getCellSize(gridView)), imageView, activity.defaultImage, CListGridView.getCellSize(gridView), 0, null, 0);
	    imageView.setClickable(true);
	    // Rebound on each call so a recycled cell carries its current item.
	    imageView.setOnClickListener(new GridItemClickListener(this, item));
	    return imageView;
	}
}
