/*
 * Builds a gallery view from module_gallery, hides its gallery_container and registers the gallery
 * with the page. It does this by appending a false touch flag and a true first-selected flag. Its
 * own touch and select listeners, and the auto-scroller, later write their state into those two
 * slots.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.ModulePageLayout;
import cn.zhui.client2720512.component.MyGallery;

public final class GalleryLayout extends LinearLayout {
	final ModulePageLayout layout;
	public MyGallery gallery;
	/**
	 * Starts true, which makes GalleryAutoScroller step backward first.
	 */
	boolean autoScrolling = true;
	int index;
	private RelativeLayout container;

	public GalleryLayout(ModulePageLayout modulePageLayout, Context context) {
		super(context);
		layout = modulePageLayout;
		inflate(context, R.layout.module_gallery, this);
		gallery = (MyGallery)findViewById(R.id.gallery);
		container = (RelativeLayout)findViewById(R.id.gallery_container);
		container.setVisibility(View.GONE);
		gallery.setSpacing(-1);
		ModulePageLayout.getTouchFlags(layout).add(Boolean.valueOf(false));
		ModulePageLayout.getFirstSelectedFlags(layout).add(Boolean.valueOf(true));
		// The slot is the index of the touch flag just appended. For example, two earlier
		// galleries leave the list at size 3, so the slot is 2. The same index is used in the
		// first-selected list, so both lists must grow together.
		index = -1 + ModulePageLayout.getTouchFlags(layout).size();
		gallery.setOnTouchListener(new GalleryTouchListener(this, modulePageLayout));
		gallery.setOnItemSelectedListener(new GallerySelectListener(this, modulePageLayout));
	}
}
