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
	 * Entries are read by position and cast to FeedItem in getView, so this list may hold only
	 * FeedItem or null entries.
	 */
	ArrayList items;
	
	private CListGridView gridView;
	BaseActivity				activity;
	
	public GridImageAdapter(CListGridView cang, BaseActivity baseactivity)
	{
		super();
		gridView = cang;
		items = CListGridView.getFeedItems(gridView);
		activity = baseactivity;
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
		// The position doubles as the id, so ids stay stable only while the list order is
		// unchanged.
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup)
	{
	    FeedItem feeditem = (FeedItem)items.get(i);
	    MyGridImageView myimageview = null;
	    // Only a new view gets the square cell size; a recycled view already carries these
	    // settings.
	    if(view == null || feeditem == null)
	    {
	    	if(feeditem == null)
	    	{
	    		// A null item gets an empty cell, whether or not a view could be reused.
	    		return new MyGridImageView(activity, true);
	    	} else
	    	{
	    		myimageview = new MyGridImageView(activity, true);
	    		myimageview.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)));
	    		myimageview.setAdjustViewBounds(false);
	    	}
	    } else
	    {
	    	myimageview = (MyGridImageView) view;
	    }
	    
	    // The image is requested at the cell size in both dimensions, with the activity's default
	    // image passed as the placeholder.
	    activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(activity, feeditem.imageUrl, CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)), myimageview, activity.defaultImage, CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView), null, 0);
	    myimageview.setClickable(true);
	    // A new listener is set on every bind, so a recycled cell always opens the item now at
	    // this position.
	    myimageview.setOnClickListener(new GridImageClickListener(this, feeditem));
	    return myimageview;
	}
}
