/*
 * Handles a choice in an action dialog. Indexes below the action count dispatch that action, and
 * the index just past them restarts the content load unless retry is disabled.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2720512.view.ContentShowView;

public final class ContentShowActionClickListener implements
		DialogInterface.OnClickListener {
	private ContentShowView view;

	private ApiResponse info;
	private Context context;
	private CharSequence[] items;

	public ContentShowActionClickListener(final ContentShowView v,
			final ApiResponse response,
			final Context ctx, final CharSequence[] items) {
		view = v;
		info = response;
		context = ctx;
		this.items = items;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// With three actions, which 0 to 2 dispatch, which 3 starts view.loadContent on a new
		// thread, and anything higher does nothing.
		if (which < info.actions.size()) {
			final ActionItem ai = (ActionItem) info.actions.get(which);
			ActionDispatcher.dispatch(context, ai, null);
		} else if (which == info.actions.size() && !info.retryDisabled) {
			new Thread(view.loadContent).start();
		}
	}
}
