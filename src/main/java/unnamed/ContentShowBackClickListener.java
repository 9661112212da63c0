/*
 * Back button handler that steps back in the content view's history while more than one entry
 * remains, and finishes the activity once only one is left.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.ContentShowView;

/** 后退事件 */

public final class ContentShowBackClickListener implements
		android.view.View.OnClickListener {
	private ContentShowView view;

	public ContentShowBackClickListener(final ContentShowView v) {
		view = v;
	}

	@Override
	public final void onClick(final View v) {
		if (view.historyback.size() > 1) {
			view.back();
		} else {
			view.context.finish();
		}
	}
}
