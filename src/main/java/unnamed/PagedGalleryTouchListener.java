/*
 * Tracks whether the user is touching a PagedGalleryLayout, in that gallery's slot of the page's
 * touch flags.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2720512.component.ModulePageLayout;

final class PagedGalleryTouchListener implements View.OnTouchListener {
	private PagedGalleryLayout gallery;
	
	PagedGalleryTouchListener(PagedGalleryLayout galleryLayout, ModulePageLayout modulePageLayout) {
		gallery = galleryLayout;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Down and move set the flag to true, and up sets it to false. A cancel or any other
		// action leaves it unchanged.
		if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
			ModulePageLayout.getTouchFlags(gallery.layout).set(gallery.index, Boolean.valueOf(true));
		else
		if(event.getAction() == MotionEvent.ACTION_UP)
			ModulePageLayout.getTouchFlags(gallery.layout).set(gallery.index, Boolean.valueOf(false));
		// Returning false lets the gallery still handle the touch itself, so flinging keeps
		// working.
		return false;
	}
}
