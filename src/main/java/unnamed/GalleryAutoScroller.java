/*
 * Each tick first clears the page's touch flag in this gallery's slot, then steps backward while
 * autoScrolling is true and forward while it is false. GalleryLayout starts autoScrolling at true,
 * so the first move is backward.
 */
package unnamed;

import cn.zhui.client2720512.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Every 3 s moves the gallery one step, bouncing between its ends, until an interrupt ends the
 * loop.
 */
public final class GalleryAutoScroller implements Runnable {
	private ModulePageLayout layout;
	private GalleryLayout gallery;
	private ArrayList items;
	private ModuleConfig config;

	public GalleryAutoScroller(ModulePageLayout modulePageLayout, GalleryLayout galleryLayout, ArrayList items, ModuleConfig config) {
		layout = modulePageLayout;
		gallery = galleryLayout;
		this.items = items;
		this.config = config;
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
			if(gallery.autoScrolling)
			{
				gallery.gallery.scrollToPrevious();
				// The end test reads the position after the step, so the direction flips on the
				// same tick that reaches an end.
				if(gallery.gallery.getSelectedItemPosition() <= 0)
					gallery.autoScrolling = !gallery.autoScrolling;
			} else
			{
				gallery.gallery.scrollToNext();
				// The forward turn point is the last index, pulled back by the column count when
				// there is more than one column. For example, 10 items with 3 columns turn at 9 −
				// 3 = 6; with 0 or 1 column they turn at 9.
				if(gallery.gallery.getSelectedItemPosition() >= -1 + items.size() - (config.columns > 1 ? config.columns : 0))
					gallery.autoScrolling = !gallery.autoScrolling;
			}
		}
		while(true);
	}
}
