package unnamed;

/**
 * On the UI thread after a content load: puts the loaded page into the view and shows it.
 */
final class ContentLoadedRunnable implements Runnable {
	private ContentShowLoadRunnable outer;

	ContentLoadedRunnable(ContentShowLoadRunnable outer) {
		this.outer = outer;
	}

	public final void run() {
		outer.view.applyPage(outer.view.contentshowInfo);
		outer.view.mHandler.post(new ContentShowLoadDataRunnable(outer.view));
	}
}
