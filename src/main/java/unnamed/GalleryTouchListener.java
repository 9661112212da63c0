package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2720512.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener {
	private GalleryLayout gallery;
	
	GalleryTouchListener(GalleryLayout gallerylayout, ModulePageLayout modulePageLayout) {
		gallery = gallerylayout;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		// Down and move mark the gallery touched, and up or cancel clears it; other actions leave
		// the flag unchanged.
		if(motionevent.getAction() == MotionEvent.ACTION_DOWN || motionevent.getAction() == MotionEvent.ACTION_MOVE)
			ModulePageLayout.getTouchFlags(gallery.layout).set(gallery.index, Boolean.valueOf(true));
		else
		if(motionevent.getAction() == MotionEvent.ACTION_UP || motionevent.getAction() == MotionEvent.ACTION_CANCEL)
			ModulePageLayout.getTouchFlags(gallery.layout).set(gallery.index, Boolean.valueOf(false));
		// Returning false lets the gallery still handle the touch.
		return false;
	}
}
