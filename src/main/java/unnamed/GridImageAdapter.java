/*
 * Adapts the feed items of a CListGridView to square image cells. Each cell loads a thumbnail
 * sized to the grid's cell size and, when tapped, hands its item to a GridImageClickListener. The
 * list is fetched from the grid view once, in the constructor.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.component.MyGridImageView;
import cn.zhui.client2720512.view.CListGridView;

import java.util.ArrayList;

/**
 * 九宫格图片数据适配器
 */
public final class GridImageAdapter extends BaseAdapter
{
	/**
	 * Indexed directly by getCount and getView; null entries are allowed and become blank cells.
	 */
	ArrayList items;
	
	private CListGridView gridView;
	/**
	 * Supplies the context, image loader and default image for every cell.
	 */
	BaseActivity				activity;
	
	public GridImageAdapter(CListGridView gridView, BaseActivity activity)
	{
		super();
		this.gridView = gridView;
		items = CListGridView.getFeedItems(gridView);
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
	    FeedItem item = (FeedItem)items.get(position);
	    MyGridImageView imageView = null;
	    // A cell is built only when there is no view to reuse or the item is null; a null item
	    // always gets a blank cell, even if a view could be reused.
	    if(convertView == null || item == null)
	    {
	    	if(item == null)
	    	{
	    		// A null item gets an empty cell, whether or not a view could be reused.
	    		return new MyGridImageView(activity, true);
	    	} else
	    	{
	    		imageView = new MyGridImageView(activity, true);
	    		// Cells are square: a cell size of 120 gives 120 by 120 layout params.
	    		imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)));
	    		imageView.setAdjustViewBounds(false);
	    	}
	    } else
	    {
	    	imageView = (MyGridImageView) convertView;
	    }
	    
	    // The same cell size is used for the URL and for the loader in both dimensions, so a
	    // reused cell is re-bound to the new item's image.
	    activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(activity, item.imageUrl, CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)), imageView, activity.defaultImage, CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView), null, 0);
	    imageView.setClickable(true);
	    // A new listener is attached on each bind so a recycled cell clicks through to its current
	    // item.
	    imageView.setOnClickListener(new GridImageClickListener(this, item));
	    return imageView;
	}
}
