package cn.zhui.client2720512.component;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;

/**
 * A list cell of a picture with a title and a summary under it, width pixels wide.
 */
public class MyGridImageTextItem extends LinearLayout {
	public MyGridImageView imageView;
	public TextView titleView;
	public TextView summaryView;

	public MyGridImageTextItem(BaseActivity activity, int width, boolean highlight) {
		super(activity);
		setOrientation(VERTICAL);
		setPadding(6, 6, 6, 6);
		imageView = new MyGridImageView(activity, highlight);
		addView(imageView, new LayoutParams(width, width));
		titleView = new TextView(activity);
		titleView.setTextSize(15);
		addView(titleView);
		summaryView = new TextView(activity);
		summaryView.setTextSize(12);
		addView(summaryView);
	}
}
