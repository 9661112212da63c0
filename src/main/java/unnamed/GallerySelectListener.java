/*
 * Keeps the page's first-selected flag for one GalleryLayout in step with its selection.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2720512.component.ModulePageLayout;

final class GallerySelectListener implements AdapterView.OnItemSelectedListener {
	private GalleryLayout gallery;
	
	GallerySelectListener(GalleryLayout galleryLayout, ModulePageLayout modulePageLayout) {
		gallery = galleryLayout;
	}
	
	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		// The flag is true only at position 0; selecting position 3, for example, writes false
		// into the gallery's slot.
		if(position == 0)
			ModulePageLayout.getFirstSelectedFlags(gallery.layout).set(gallery.index, Boolean.valueOf(true));
		else
			ModulePageLayout.getFirstSelectedFlags(gallery.layout).set(gallery.index, Boolean.valueOf(false));
	}

	/**
	 * Clearing the selection leaves the last written flag as it was.
	 */
	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
	
}
