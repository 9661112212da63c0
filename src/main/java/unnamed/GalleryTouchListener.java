package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2720512.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener {
	private GalleryLayout gallery;
	
	GalleryTouchListener(GalleryLayout galleryLayout, ModulePageLayout modulePageLayout) {
		gallery = galleryLayout;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Down and move mark the gallery touched, and up or cancel clears it; other actions leave
		// the flag unchanged.
		if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
			ModulePageLayout.getTouchFlags(gallery.layout).set(gallery.index, Boolean.valueOf(true));
		else
		if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			ModulePageLayout.getTouchFlags(gallery.layout).set(gallery.index, Boolean.valueOf(false));
		// Returning false lets the gallery still handle the touch.
		return false;
	}
}
