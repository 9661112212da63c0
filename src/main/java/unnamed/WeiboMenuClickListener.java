/*
 * Handles a choice from a dialog list tied to a response. The response's actions come first and
 * are dispatched through ActionDispatcher on the given context. The entry right after them reloads
 * the detail view on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2720512.view.WeiboDetailPageView;

public final class WeiboMenuClickListener implements DialogInterface.OnClickListener {
	private WeiboDetailPageView weiboView;
	private ApiResponse result;
	private Context context;
	private CharSequence[] items;

	public WeiboMenuClickListener(WeiboDetailPageView view, ApiResponse result,
			Context context, CharSequence[] items) {
		this.weiboView = view;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indices below actions.size() dispatch that action. The next index reloads only when
		// retryDisabled is false. Any other index does nothing.
		if (which < this.result.actions.size()) {
			// Example: with three actions, choices 0 to 2 dispatch them and choice 3 is the
			// reload.
			ActionDispatcher.dispatch(this.context, (ActionItem) this.result.actions.get(which), null);
		} else if (which == this.result.actions.size() && !this.result.retryDisabled) {
			new Thread(WeiboDetailPageView.getLoadRunnable(this.weiboView)).start();
		}
	}
}
