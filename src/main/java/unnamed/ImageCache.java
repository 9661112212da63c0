package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2720512.component.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads the pictures of a screen into its image views: from memory once loaded, else from the
 * server through an ImageLoadTask, a few at a time beside the page loads while the rest wait in
 * pending. The views must
 * be RoundImageViews (or subclasses).
 */
public final class ImageCache {
	private static final int MAX_LOADS = 4;
	private static final Map tasks = new WeakHashMap();
	final Map cache = new HashMap();
	final List pending = new ArrayList();
	private final List started = new ArrayList();
	final Context context;

	public ImageCache(Context context) {
		this.context = context;
	}

	/** The load task last started for view. */
	public static ImageLoadTask getLoadTask(RoundImageView view) {
		synchronized (tasks) {
			return (ImageLoadTask) tasks.get(view);
		}
	}

	/**
	 * Shows the picture at url in view, with the picture defaultImage until it arrives. extra and
	 * loadMode go to the load task.
	 */
	public final void loadImage(Context context, String url, ImageView view, int defaultImage, int width, int height, String extra, int loadMode) {
		Bitmap bitmap;
		synchronized (cache) {
			bitmap = (Bitmap) cache.get(url);
		}
		RoundImageView imageView = (RoundImageView) view;
		ImageLoadTask task = bitmap == null ? new ImageLoadTask(this, imageView) : null;
		synchronized (tasks) {
			tasks.put(imageView, task);
		}
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		if (defaultImage != 0)
			imageView.setImageResource(defaultImage);
		if (pending.isEmpty() && running() < MAX_LOADS) {
			started.add(task);
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, url, extra, Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(loadMode));
		} else
			pending.add(new PendingImageLoad(task, context, url, extra, width, height, loadMode));
	}

	/** As above, the view keeping its own picture until the new one arrives. */
	public final void loadImage(Context context, String url, ImageView view, int width, int height, String extra, int loadMode) {
		loadImage(context, url, view, 0, width, height, extra, loadMode);
	}

	/** How many of the loads this cache started are still going. */
	private int running() {
		for (Iterator it = started.iterator(); it.hasNext();)
			if (((ImageLoadTask) it.next()).getStatus() == AsyncTask.Status.FINISHED)
				it.remove();
		return started.size();
	}
}
