/*
 * Fills a horizontal row with square picture cells built from a list of TagItem entries, clearing
 * any earlier cells on each call. setImageResource sizes every cell at 60 dip and asks the
 * activity's image loader for a URL that AddressRepository builds for that size. It then gives
 * each cell a click listener chosen by position through cellListener. All the listeners share one
 * Intent aimed at ImageViewDialogActivity, along with the item list and the activity.
 */
package cn.zhui.client2720512.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.ImageViewDialogActivity;

import java.util.List;

import unnamed.AddressRepository;
import unnamed.DensityUtil;
import unnamed.SourceItem0ClickListener;
import unnamed.SourceItem1ClickListener;
import unnamed.SourceItem2ClickListener;
import unnamed.SourceItem3ClickListener;
import unnamed.SourceItem4ClickListener;
import unnamed.SourceItem5ClickListener;
import unnamed.SourceItem6ClickListener;
import unnamed.SourceItem7ClickListener;
import unnamed.SourceItem8ClickListener;
import unnamed.TagItem;

/**
 * A row of pictures, one for each TagItem, loaded through the activity's image loader; a tap on
 * one of the first nine opens its preview.
 */
public class LayoutImageView extends LinearLayout {
	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The list must hold TagItem elements, or the cast fails. An empty list leaves the row empty.
	 * The pixel size is computed once, so every cell and every loaded picture share the same
	 * dimensions.
	 */
	public void setImageResource(BaseActivity activity, List items) {
		removeAllViews();
		int size = DensityUtil.dipToPx(activity, 60);
		Intent intent = new Intent(activity, ImageViewDialogActivity.class);
		for (int i = 0; i < items.size(); i++) {
			RoundImageView image = new RoundImageView(activity);
			LayoutParams params = new LayoutParams(size, size);
			// This margin is in raw pixels, not dip, unlike the cell size.
			params.rightMargin = 4;
			addView(image, params);
			activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(activity, ((TagItem) items.get(i)).url, size), image, activity.defaultImage, size, size, null, 0);
			image.setOnClickListener(cellListener(i, intent, items, activity));
		}
	}

	/**
	 * Maps positions 0 to 8 to separate listener classes, each given this row, the shared Intent,
	 * the list and the activity. Any other position yields null, so from the tenth cell on
	 * setOnClickListener receives null and the cell gets no listener.
	 */
	private View.OnClickListener cellListener(int position, Intent intent, List items, BaseActivity activity) {
		switch (position) {
		case 0:
			return new SourceItem0ClickListener(this, intent, items, activity);
		case 1:
			return new SourceItem1ClickListener(this, intent, items, activity);
		case 2:
			return new SourceItem2ClickListener(this, intent, items, activity);
		case 3:
			return new SourceItem3ClickListener(this, intent, items, activity);
		case 4:
			return new SourceItem4ClickListener(this, intent, items, activity);
		case 5:
			return new SourceItem5ClickListener(this, intent, items, activity);
		case 6:
			return new SourceItem6ClickListener(this, intent, items, activity);
		case 7:
			return new SourceItem7ClickListener(this, intent, items, activity);
		case 8:
			return new SourceItem8ClickListener(this, intent, items, activity);
		default:
			return null;
		}
	}
}
