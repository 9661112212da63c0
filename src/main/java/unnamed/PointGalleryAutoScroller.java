/*
 * Each tick resets this gallery's touch flag to false, then steps backward while autoScrolling is
 * true and forward while it is false. The position is read before the step, so the turn happens
 * one tick after an end is reached. For example, with 5 items, the tick that moves from 3 to 4
 * keeps going, and the next tick reads 4 and flips.
 */
package unnamed;

import cn.zhui.client2720512.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Like GalleryAutoScroller but without the column offset; it runs until an interrupt ends it.
 */
public final class PointGalleryAutoScroller implements Runnable {
	private ModulePageLayout layout;
	private PagedGalleryLayout gallery;
	private ArrayList items;

	public PointGalleryAutoScroller(ModulePageLayout modulePageLayout, PagedGalleryLayout galleryLayout, ArrayList items) {
		layout = modulePageLayout;
		gallery = galleryLayout;
		this.items = items;
	}
	
	@Override
	public final void run() {
		do
		{
			try
			{
				Thread.sleep(3000L);
			}
			catch(InterruptedException e)
			{
				return;
			}
			ModulePageLayout.getTouchFlags(layout).set(gallery.index, Boolean.valueOf(false));
			int position = gallery.gallery.getSelectedItemPosition();
			if(gallery.autoScrolling)
			{
				gallery.gallery.scrollToPrevious();
				if(position <= 0)
					gallery.autoScrolling = !gallery.autoScrolling;
			} else
			{
				gallery.gallery.scrollToNext();
				// The turn point is always the last index, items.size() − 1, whatever the column
				// count.
				if(position >= -1 + items.size())
					gallery.autoScrolling = !gallery.autoScrolling;
			}
		}
		while(true);
	}
}
