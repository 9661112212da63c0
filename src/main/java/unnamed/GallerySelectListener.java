package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2720512.component.ModulePageLayout;

final class GallerySelectListener implements AdapterView.OnItemSelectedListener {
	private GalleryLayout gallery;
	
	GallerySelectListener(GalleryLayout gallerylayout, ModulePageLayout modulePageLayout) {
		gallery = gallerylayout;
	}
	
	/**
	 * Records in this gallery's slot whether its first item is selected; clearing the selection
	 * changes nothing.
	 */
	@Override
	public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
		if(i == 0)
			ModulePageLayout.getFirstSelectedFlags(gallery.layout).set(gallery.index, Boolean.valueOf(true));
		else
			ModulePageLayout.getFirstSelectedFlags(gallery.layout).set(gallery.index, Boolean.valueOf(false));
	}

	@Override
	public final void onNothingSelected(AdapterView adapterview) {
	}
	
}
