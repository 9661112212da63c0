/*
 * Gallery view with a dot-style page indicator, built from module_gallery. It shows the
 * pointIndicator and hides gallery_container, then registers a false touch flag and a true
 * first-selected flag on the page, in the same way as GalleryLayout. It installs only a touch
 * listener; selectPage is the hook a selection listener calls to move the dots.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.ModulePageLayout;
import cn.zhui.client2720512.component.MyGallery;
import cn.zhui.client2720512.component.PointPageView;

public final class PagedGalleryLayout extends LinearLayout {
	final ModulePageLayout layout;
	public MyGallery gallery;
	/**
	 * Starts true, so PointGalleryAutoScroller's first step goes backward.
	 */
	boolean autoScrolling = true;
	int index;
	private RelativeLayout indicatorContainer;
	public PointPageView pointIndicator;

	public PagedGalleryLayout(ModulePageLayout modulePageLayout, Context context) {
		super(context);
		layout = modulePageLayout;
		inflate(context, R.layout.module_gallery, this);
		gallery = (MyGallery)findViewById(R.id.gallery);
		indicatorContainer = (RelativeLayout)findViewById(R.id.gallery_container);
		pointIndicator = (PointPageView)findViewById(R.id.pointIndicator);
		pointIndicator.setVisibility(View.VISIBLE);
		indicatorContainer.setVisibility(View.GONE);
		gallery.setSpacing(-1);
		ModulePageLayout.getTouchFlags(layout).add(Boolean.valueOf(false));
		ModulePageLayout.getFirstSelectedFlags(layout).add(Boolean.valueOf(true));
		// The slot is the position of the touch flag just appended. For example, one earlier
		// gallery gives index 1. The first-selected list is written at the same index, so both
		// lists must have been appended together.
		index = -1 + ModulePageLayout.getTouchFlags(layout).size();
		gallery.setOnTouchListener(new PagedGalleryTouchListener(this, modulePageLayout));
	}
	
	/**
	 * Moves the dot indicator to page i; GallerySelectionListener calls it on every selection.
	 */
	public final void selectPage(int i) {
		pointIndicator.setPageIndex(i);
	}
}
