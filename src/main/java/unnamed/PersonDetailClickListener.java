/*
 * Handles a choice in the person page's action dialog. An index inside the response's action list
 * dispatches that action, and the index right after it reloads the page on a new thread unless
 * retry is disabled.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2720512.view.PersonDetailPageView;

/** 菜单单击,调用actiondispatcher类 */
public final class PersonDetailClickListener implements
		DialogInterface.OnClickListener {
	private PersonDetailPageView view;

	private ApiResponse response;
	private Context context;
	private CharSequence[] items;

	public PersonDetailClickListener(final PersonDetailPageView view,
			final ApiResponse response,
			final Context context, final CharSequence[] items) {
		this.view = view;
		this.response = response;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		if (which < response.actions.size()) {
			ActionDispatcher.dispatch(context, (ActionItem) response.actions.get(which), null);
		} else if (which == response.actions.size() && !response.retryDisabled) {
			new Thread(PersonDetailPageView.getLoadContent(view)).start();
		}
	}
}
