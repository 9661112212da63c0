package cn.zhui.client2720512.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.zhui.client2720512.BaseActivity;

import java.util.List;

import unnamed.AddressRepository;
import unnamed.DensityUtil;
import unnamed.TagItem;

/**
 * A row of pictures, one for each TagItem, loaded through the activity's image loader.
 */
public class LayoutImageView extends LinearLayout {
	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResource(BaseActivity activity, List items) {
		removeAllViews();
		int size = DensityUtil.dipToPx(activity, 60);
		for (int i = 0; i < items.size(); i++) {
			RoundImageView image = new RoundImageView(activity);
			LayoutParams params = new LayoutParams(size, size);
			params.rightMargin = 4;
			addView(image, params);
			activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(activity, ((TagItem) items.get(i)).url, size), image, activity.defaultImage, size, size, null, 0);
		}
	}
}
