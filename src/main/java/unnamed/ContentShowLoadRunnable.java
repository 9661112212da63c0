/*
 * Background loader for the content view. It fetches a page through AddressRepository.loadPage
 * using the view's URL, page number and stored settings, then hands the result to the UI thread
 * via view.mHandler. view.loading stops overlapping loads, and Refresh is reset to "0" after each
 * fetch, so the refresh flag reaches only the first fetch after it is set.
 */
package unnamed;

import cn.zhui.client2720512.view.ContentShowView;

public final class ContentShowLoadRunnable implements Runnable {
	final ContentShowView view;

	public ContentShowLoadRunnable(final ContentShowView v) {
		view = v;
	}

	@Override
	public final void run() {
		try {
			if (!view.loading) {
				AddressRepository.log("ZhuiDebug",
						"screenwidth" + view.screenwidth + ":");
				view.loading = true;
				// Page 1 starts a fresh content buffer; later pages keep adding to the existing
				// one.
				if (view.CurrentPage == 1) {
					view.webcontent = new StringBuilder();
				}
				final int noOptimize = view.p
						.getInt("NoOptimize", 0);
				view.NightMode = view.p.getBoolean(
						"NightMode", false);
				view.contentshowInfo =

				AddressRepository
						.loadPage(view.context,
								view.ai.zid,
								view.ai.actionId,
								view.url,
								view.ai.actionParam,
								view.CurrentPage,

								noOptimize, view.NavID,
								view.Refresh, view.screenwidth,
								view.ai,
								"1".equals(view.Refresh) ? true
										: false);
				view.Refresh = "0";
				view.progressDialog.dismiss();
				AddressRepository.log("ZhuiDebug",
						"EndLoadingHtml");
				if (view.contentshowInfo.status.success) {
					// UI work is posted to the handler because this runs off the main thread.
					view.mHandler.post(new ContentLoadedRunnable(
							this));

					view.loading = false;
				} else {

					view.progressDialog.dismiss();
					view.GetActionDialog(view.context,view.contentshowInfo.status);
				}

			}
		} catch (final Exception ex) {
			ex.printStackTrace();
			view.loading = false;
			view.progressDialog.dismiss();
			view.mHandler.post(new ContentLoadErrorRunnable(
					this, ex));
		}
	}
}
