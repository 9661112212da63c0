/*
 * Shows an album screen inside the BaseActivity frame. It overrides showPage so that, in place of
 * the frame's page chosen from the extras, the content area holds a single AlbumView. That view is
 * given a square cell as wide as the screen. The static accessors let AlbumView and its helpers
 * read and set the album's private state: the picture list, the gallery, the page label and the
 * adapter.
 */
package cn.zhui.client2720512;

import android.content.Intent;
import android.widget.Gallery;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2720512.component.LayoutRelative;

import unnamed.AlbumAdapter;
import unnamed.AlbumView;

/**
 * A photo album: the pictures of the piclist extra, one screen wide each, paged through with
 * their "n/N" label.
 */
public class AlbumActivity extends BaseActivity {
	public LayoutRelative contentLayout;
	public int imageWidth;
	public int imageHeight;
	private String[] picList;
	private Gallery gallery;
	private TextView pageIndexView;
	private AlbumAdapter albumAdapter;

	@Override
	protected void showPage(Intent intent) {
		// BaseActivity.onCreate sets touchView before it calls showPage, so the alias is already
		// non-null here.
		contentLayout = touchView;
		imageWidth = getResources().getDisplayMetrics().widthPixels;
		// Height copies width, so a 720 px wide screen gives 720×720 cells.
		imageHeight = imageWidth;
		// The AlbumView is built last, after the sizes it may read are set.
		setPage(new AlbumView(this, this));
	}

	/** Shows title in the header, else the title of the action that opened the album. */
	public void initTitleBar(String title, ArrayList actions) {
		// A null title falls back to the opening action's title when there is one. If both are
		// null, null is passed on. The actions list is ignored.
		updateTitle(title != null || actionItem == null ? title : actionItem.title, null);
	}

	/**
	 * These static accessors store and return the fields as given, with no checks.
	 */
	public static void setPicList(AlbumActivity activity, String[] picList) {
		activity.picList = picList;
	}

	public static String[] getPicList(AlbumActivity activity) {
		return activity.picList;
	}

	public static void setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}

	public static void setPageIndexView(AlbumActivity activity, TextView view) {
		activity.pageIndexView = view;
	}

	public static TextView getPageIndexView(AlbumActivity activity) {
		return activity.pageIndexView;
	}

	public static void setAlbumAdapter(AlbumActivity activity, AlbumAdapter adapter) {
		activity.albumAdapter = adapter;
	}

	public static AlbumAdapter getAlbumAdapter(AlbumActivity activity) {
		return activity.albumAdapter;
	}
}
