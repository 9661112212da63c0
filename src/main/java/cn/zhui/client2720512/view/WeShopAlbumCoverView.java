/*
 * Loads the albums for the action's parameter on a background thread and shows their covers in a
 * grid of three columns. load stores the activity and item, sets the title and starts the thread.
 * run fetches the covers, then posts ShowAlbums to the handler, which shows an error or fills the
 * grid.
 */
package cn.zhui.client2720512.view;

import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.zhui.client2720512.BaseActivity;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AddressRepository;
import unnamed.AlbumCoverAdapter;
import unnamed.AlbumCoverList;

import java.util.List;

/**
 * The albums of the action's owner as a grid of covers; a tap opens the album's pictures.
 */
public final class WeShopAlbumCoverView extends LinearLayout implements Runnable {
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Created with the view, so ShowAlbums runs on the thread that built it.
	 */
	private final Handler handler = new Handler();
	private final GridView grid;

	public WeShopAlbumCoverView(Context context) {
		super(context);
		grid = new GridView(context);
		grid.setNumColumns(3);
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Loads the albums of actionItem in the background. */
	public final void load(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		this.actionItem = actionItem;
		activity.updateTitle(actionItem.title, null);
		// The view itself is the Runnable, so run executes on this new thread.
		new Thread(this).start();
	}

	@Override
	public final void run() {
		try {
			AlbumCoverList albums = AddressRepository.getAlbumCovers(activity, actionItem.actionParam);
			handler.post(new ShowAlbums(this, albums));
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception posts null, which ShowAlbums turns into a general error message.
			handler.post(new ShowAlbums(this, null));
		}
	}

	/** Shows the albums, or the failure. */
	private static final class ShowAlbums implements Runnable {
		private final WeShopAlbumCoverView view;
		private final AlbumCoverList albums;

		ShowAlbums(WeShopAlbumCoverView view, AlbumCoverList albums) {
			this.view = view;
			this.albums = albums;
		}

		@Override
		public void run() {
			// The three cases: null means the fetch threw, a reply that is not a success shows its
			// own message, and otherwise the albums are bound to the grid.
			if (albums == null)
				ActionDispatcher.showError(view.activity, view.activity.getString(cn.zhui.client2720512.R.string.errortips6), null);
			else if (!albums.status.success)
				ActionDispatcher.showError(view.activity, albums.status.message, albums.status);
			else
				view.grid.setAdapter(new AlbumCoverAdapter(view, albums.albums, view.activity));
		}
	}
}
