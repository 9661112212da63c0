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
	final CListGridView		gridView;
	ArrayList				items;
	private BaseActivity	activity;

	public GridItemAdapter(CListGridView cang, BaseActivity baseactivity)
	{
		super();
		gridView = cang;
		// Entries are cast to GridItem in getView, so the list may hold only GridItem or null
		// entries.
		items = CListGridView.getGridItems(gridView);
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
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup)
	{
	    MyGridImageView mygridimageview = null;
	    // New views get the square cell size and a centered image; recycled views keep these
	    // settings.
	    if(view == null || items.get(i) == null)
	    {
	    	GridItem griditem = (GridItem)items.get(i);
	    	// A null item gets an empty cell, whether or not a view could be reused.
	    	if(griditem == null)
	    	{
	    		return new MyGridImageView(activity, true);
	    	} else
	    	{
	    		mygridimageview = new MyGridImageView(activity, true);
	    		mygridimageview.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)));
	    		mygridimageview.setAdjustViewBounds(false);
	    		// CENTER draws the image at its own size, without scaling, in the middle of the
	    		// cell.
	    		mygridimageview.setScaleType(ImageView.ScaleType.CENTER);
	    	}
	    } else
	    {
	    	mygridimageview = (MyGridImageView) view;
	    }
	    
	    // Read again because the lookup above runs only when no view was recycled.
	    GridItem griditem = (GridItem)items.get(i);
	    // A square URL is sized to the cell, and the height argument here is 0.
	    activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(activity, griditem.imageUrl, CListGridView.getCellSize(gridView)), mygridimageview, activity.defaultImage, CListGridView.getCellSize(gridView), 0, null, 0);
	    mygridimageview.setClickable(true);
	    // Replaced on every bind so a recycled cell filters by its current item.
	    mygridimageview.setOnClickListener(new GridItemClickListener(this, griditem));
	    return mygridimageview;
	}
}
