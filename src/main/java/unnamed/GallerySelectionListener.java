/*
 * Selection listener for a PagedGalleryLayout. It moves the point indicator to the selected
 * position and records in the page's first-selected list whether that position is the first.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2720512.component.ModulePageLayout;

public final class GallerySelectionListener implements AdapterView.OnItemSelectedListener {
	private ModulePageLayout layout;
	private PagedGalleryLayout gallery;
	
	public GallerySelectionListener(ModulePageLayout modulePageLayout, PagedGalleryLayout galleryLayout) {
		layout = modulePageLayout;
		gallery = galleryLayout;
	}
	
	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		// The indicator is updated before the flag, so it tracks every selection, including
		// position 0.
		gallery.selectPage(position);
		// gallery.index must already name a valid slot, which PagedGalleryLayout sets when it
		// registers itself.
		if(position == 0)
			ModulePageLayout.getFirstSelectedFlags(layout).set(gallery.index, Boolean.valueOf(true));
		else
			ModulePageLayout.getFirstSelectedFlags(layout).set(gallery.index, Boolean.valueOf(false));
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
}
