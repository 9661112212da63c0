/*
 * Builds a vertical stack of blocks from a ModulePage. show first tears down the previous content
 * through stop, then addBlock appends an optional bold title and a view chosen by the block's
 * kind. Gallery blocks start daemon threads kept in scrollers. A roller block starts a Timer that
 * ticks PageSwitchTask, with its state held in handler and currentPage. stop interrupts the
 * threads and cancels the timer, so it must run before the content is replaced or dropped. The
 * static accessors let listeners and adapters reach the activity, the image loader, the screen
 * width, the current roller page and the two touch flag lists.
 */
package cn.zhui.client2720512.component;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;

import java.util.ArrayList;
import java.util.Timer;

import unnamed.ActionItem;
import unnamed.FrameImageLayout;
import unnamed.GalleryAutoScroller;
import unnamed.GalleryLayout;
import unnamed.GallerySelectionListener;
import unnamed.GridViewLayout;
import unnamed.ImageCache;
import unnamed.ImageGridAdapter;
import unnamed.InflatedViewLayout;
import unnamed.ItemOpenListener;
import unnamed.ListViewLayout;
import unnamed.ModuleButtonClickListener;
import unnamed.ModuleItem;
import unnamed.ModuleItemClickListener;
import unnamed.ModuleListAdapter;
import unnamed.ModulePage;
import unnamed.ModuleTextView;
import unnamed.ModuleTitleClickListener;
import unnamed.PageSwitchHandler;
import unnamed.PageSwitchTask;
import unnamed.PageTouchCallback;
import unnamed.PagedGalleryLayout;
import unnamed.PointGalleryAutoScroller;
import unnamed.RollerLayout;
import unnamed.SearchBoxLayout;
import unnamed.SearchClickListener;

/**
 * The blocks of a module page, one under another, each with its title: galleries, image grids,
 * lists, text cells, buttons, a search box, a roller, frames and custom layouts.
 */
public final class ModulePageLayout extends LinearLayout {
	/**
	 * These are the values of ModuleItem.kind that addBlock recognises. Any other kind adds only
	 * the title.
	 */
	public static final int GALLERY = 1, POINT_GALLERY = 2, GRID = 3, LIST = 4, TEXT = 5, BUTTONS = 6, SEARCH = 7, ROLLER = 8, FRAME = 9, CUSTOM = 10;
	public Handler handler;
	private final BaseActivity activity;
	/**
	 * touchFlags and firstSelectedFlags are parallel lists of Boolean read at the same index by
	 * isLocked. This class only clears them; their entries arrive through getTouchFlags and
	 * getFirstSelectedFlags.
	 */
	private final ArrayList touchFlags = new ArrayList();
	private final ArrayList firstSelectedFlags = new ArrayList();
	/**
	 * Holds the threads that start launched for gallery blocks, so that stop can interrupt them.
	 */
	private final ArrayList scrollers = new ArrayList();
	private Timer timer;
	private int currentPage;

	public ModulePageLayout(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
	}

	/** Shows the blocks of page, replacing what was shown. */
	public final void show(ModulePage page) {
		// Stopping first ends the previous page's scroller threads and roller timer before their
		// views are removed.
		stop();
		removeAllViews();
		touchFlags.clear();
		firstSelectedFlags.clear();
		// Replaces the activity's touch callback with one bound to this layout for the new page.
		activity.touchListener = new PageTouchCallback(this, activity);
		for (int i = 0; i < page.modules.size(); i++)
			addBlock((ModuleItem) page.modules.get(i));
	}

	/** Stops the galleries' scrollers and the roller's timer. */
	public final void stop() {
		for (int i = 0; i < scrollers.size(); i++)
			((Thread) scrollers.get(i)).interrupt();
		scrollers.clear();
		if (timer != null)
			timer.cancel();
		timer = null;
	}

	private void addBlock(ModuleItem block) {
		Context context = getContext();
		// A null or empty title adds no heading.
		if (!TextUtils.isEmpty(block.title)) {
			TextView title = new TextView(context);
			title.setText(block.title);
			title.setTypeface(Typeface.DEFAULT_BOLD);
			title.setPadding(12, 12, 12, 6);
			title.setOnClickListener(new ModuleTitleClickListener(this, block));
			addView(title);
		}
		ArrayList items = block.children;
		switch (block.kind) {
		case GALLERY:
			GalleryLayout gallery = new GalleryLayout(this, context);
			gallery.gallery.setAdapter(new ImageGridAdapter(this, context, items, 2, block.config));
			gallery.gallery.setOnItemClickListener(new ModuleItemClickListener(this, items));
			addView(gallery);
			start(new GalleryAutoScroller(this, gallery, items, block.config));
			break;
		case POINT_GALLERY:
			PagedGalleryLayout paged = new PagedGalleryLayout(this, context);
			paged.gallery.setAdapter(new ImageGridAdapter(this, context, items, 2, block.config));
			paged.gallery.setOnItemClickListener(new ModuleItemClickListener(this, items));
			paged.gallery.setOnItemSelectedListener(new GallerySelectionListener(this, paged));
			paged.pointIndicator.setPageCount(items.size());
			addView(paged);
			start(new PointGalleryAutoScroller(this, paged, items));
			break;
		case GRID:
			GridViewLayout grid = new GridViewLayout(this, context);
			// Math.max keeps the column count at 1 or more when the config gives 0 or a negative
			// number.
			grid.gridView.setNumColumns(Math.max(block.config.columns, 1));
			grid.gridView.setAdapter(new ImageGridAdapter(this, context, items, 0, block.config));
			grid.gridView.setOnItemClickListener(new ModuleItemClickListener(this, items));
			addView(grid);
			break;
		case LIST:
			ListViewLayout list = new ListViewLayout(this, context);
			list.listView.setAdapter(new ModuleListAdapter(this, context, items, block.config));
			list.listView.setOnItemClickListener(new ModuleItemClickListener(this, items));
			addView(list);
			break;
		case TEXT:
			LinearLayout row = null;
			// Cells are packed into rows of this many cells. With 3 columns and 7 items, items 0,
			// 3 and 6 each open a new row, giving rows of 3, 3 and 1. Index 0 always opens a row,
			// so row is set before the first addView.
			int columns = Math.max(block.config.columns, 1);
			for (int i = 0; i < items.size(); i++) {
				if (i % columns == 0) {
					row = new LinearLayout(context);
					addView(row);
				}
				ModuleItem item = (ModuleItem) items.get(i);
				// The cell is drawn as active when any of the item's actions is selected.
				ModuleTextView cell = new ModuleTextView(this, context, block.config, isSelected(item));
				cell.textView.setText(item.title);
				cell.setOnClickListener(new ItemOpenListener(this, item));
				row.addView(cell);
			}
			break;
		case BUTTONS:
			LinearLayout buttons = new LinearLayout(context);
			for (int i = 0; i < items.size(); i++) {
				ModuleItem item = (ModuleItem) items.get(i);
				Button button = new Button(context);
				button.setText(item.title);
				button.setOnClickListener(new ModuleButtonClickListener(this, item));
				// Zero width with weight 1 splits the row evenly among the buttons.
				buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1F));
			}
			addView(buttons);
			break;
		case SEARCH:
			SearchBoxLayout search = new SearchBoxLayout(this, context);
			search.button.setOnClickListener(new SearchClickListener(this, search, block.config));
			addView(search);
			break;
		case ROLLER:
			RollerLayout roller = new RollerLayout(this, context);
			addView(roller);
			// The roller restarts at page 0. Its adapter is handed to PageSwitchHandler, which is
			// stored in the public handler field.
			currentPage = 0;
			handler = new PageSwitchHandler(this, items.size(), roller, block.config, new ModuleListAdapter(this, context, items, block.config), null);
			// The Timer runs on a daemon thread. PageSwitchTask fires at once and then every 3000
			// ms until stop cancels it.
			timer = new Timer(true);
			timer.schedule(new PageSwitchTask(this), 0L, 3000L);
			break;
		case FRAME:
			for (int i = 0; i < items.size(); i++) {
				ModuleItem item = (ModuleItem) items.get(i);
				FrameImageLayout frame = new FrameImageLayout(this, context);
				// The frame height is 3/8 of the screen width; on a 720-pixel-wide screen that is
				// 270 pixels. The image URL and the loader request use the same width and height.
				int height = getPageWidth(this) * 3 / 8;
				frame.frameImage.getLayoutParams().height = height;
				activity.imageLoader.loadImage(context, unnamed.AddressRepository.buildImageUrl(context, item.imageUrl, getPageWidth(this), height), frame.frameImage, activity.defaultImage, getPageWidth(this), height, null, 0);
				frame.setOnClickListener(new ItemOpenListener(this, item));
				addView(frame);
			}
			break;
		case CUSTOM:
			addView(new InflatedViewLayout(this, context, block.layout));
			break;
		default:
		}
	}

	/**
	 * Daemon threads do not keep the process alive. The thread is recorded before it starts, so
	 * stop can reach it.
	 */
	private void start(Runnable scroller) {
		Thread thread = new Thread(scroller);
		thread.setDaemon(true);
		scrollers.add(thread);
		thread.start();
	}

	/**
	 * Returns false for an item with no actions.
	 */
	private static boolean isSelected(ModuleItem item) {
		for (int i = 0; i < item.actions.size(); i++)
			if (((ActionItem) item.actions.get(i)).selected)
				return true;
		return false;
	}

	public static BaseActivity getActivity(ModulePageLayout layout) {
		return layout.activity;
	}

	/**
	 * Returns the display's full width in pixels, not the width of this view.
	 */
	public static int getPageWidth(ModulePageLayout layout) {
		return layout.activity.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getContentWidth(ModulePageLayout layout) {
		return getPageWidth(layout);
	}

	public static ImageCache getImageLoader(ModulePageLayout layout) {
		return layout.activity.imageLoader;
	}

	public static int getDefaultImage(ModulePageLayout layout) {
		return layout.activity.defaultImage;
	}

	public static ArrayList getTouchFlags(ModulePageLayout layout) {
		return layout.touchFlags;
	}

	public static ArrayList getFirstSelectedFlags(ModulePageLayout layout) {
		return layout.firstSelectedFlags;
	}

	/** Locked while a gallery away from its first picture is touched: the drag is the gallery's. */
	public static boolean isLocked(ModulePageLayout layout) {
		// firstSelectedFlags needs at least as many entries as touchFlags. Example: touchFlags
		// [false, true] with firstSelectedFlags [true, false] returns true, because entry 1 is
		// touched while not on its first picture.
		for (int i = 0; i < layout.touchFlags.size(); i++)
			if (((Boolean) layout.touchFlags.get(i)).booleanValue() && !((Boolean) layout.firstSelectedFlags.get(i)).booleanValue())
				return true;
		return false;
	}

	public static int getCurrentPage(ModulePageLayout layout) {
		return layout.currentPage;
	}

	public static void setCurrentPage(ModulePageLayout layout, int page) {
		layout.currentPage = page;
	}

	/**
	 * Increments with no bound check against the roller's page count.
	 */
	public static void nextPage(ModulePageLayout layout) {
		layout.currentPage++;
	}

	/**
	 * Returns Typeface.NORMAL whatever layout is passed.
	 */
	public static int getTextStyle(ModulePageLayout layout) {
		return Typeface.NORMAL;
	}
}
