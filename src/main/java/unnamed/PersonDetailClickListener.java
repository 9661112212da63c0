package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2720512.view.PersonDetailPageView;

/** 菜单单击,调用actiondispatcher类 */
public final class PersonDetailClickListener implements
		DialogInterface.OnClickListener {
	private PersonDetailPageView view;

	private ApiResponse info;
	private Context context;
	private CharSequence[] items;

	public PersonDetailClickListener(final PersonDetailPageView v,
			final ApiResponse ai,
			final Context ctx, final CharSequence[] item) {
		view = v;
		info = ai;
		context = ctx;
		items = item;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		if (which < info.actions.size()) {
			final ActionItem ai = (ActionItem) info.actions.get(which);
			ActionDispatcher.dispatch(context,ai, null);
		} else if (which == info.actions.size() && !info.retryDisabled) {
			new Thread(PersonDetailPageView.getLoadContent(view)).start();
		} else {
			final CharSequence[] actionNames = items;
		}
	}
}
