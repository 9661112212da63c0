/*
 * Starts a LikeTask on a tap and stores it in the detail view, so the view's submit task shows
 * whether a like is still under way.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.WeShopDetailPageView;

/**
 * The like button: runs a LikeTask, unless one is still running.
 */
public final class LikeClickListener implements View.OnClickListener {
	final WeShopDetailPageView view;

	public LikeClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// A tap while the stored task is pending or running does nothing. execute returns the task
		// itself, and that task is what gets stored.
		if (WeShopDetailPageView.getSubmitTask(view) == null || WeShopDetailPageView.getSubmitTask(view).getStatus() == android.os.AsyncTask.Status.FINISHED)
			WeShopDetailPageView.setSubmitTask(view, (LikeTask) new LikeTask(this).execute());
	}
}
