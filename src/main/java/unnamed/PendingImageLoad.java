package unnamed;

import android.content.Context;

/**
 * A picture load waiting for a free slot, with the arguments its task runs with.
 */
final class PendingImageLoad {
	ImageLoadTask task;
	Context context;
	String url;
	String extra;
	int width;
	int height;
	int loadMode;

	PendingImageLoad(ImageLoadTask task, Context context, String url, String extra, int width, int height, int loadMode) {
		this.task = task;
		this.context = context;
		this.url = url;
		this.extra = extra;
		this.width = width;
		this.height = height;
		this.loadMode = loadMode;
	}
}
