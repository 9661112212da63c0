/*
 * The click handler that IconLoadTask attaches to the loaded icon. It runs the task's first action
 * item through ActionDispatcher, cancels the activity's pending hide runnable, and hides the icon
 * overlay at once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.HtmlModeActivity;

final class IconClickListener implements android.view.View.OnClickListener
{
	private IconLoadTask owner;
	
	IconClickListener(IconLoadTask task)
	{
		super();
		owner = task;
	}	

	public final void onClick(View view)
	{
		// With an empty item list a click does nothing and the overlay stays.
		if (owner.items.size() > 0) {
			ActionDispatcher.dispatch(owner.activity, (ActionItem)owner.items.get(0), null);
			owner.activity.handler.removeCallbacks(HtmlModeActivity.getHideRunnable(owner.activity));
			HtmlModeActivity.getIconOverlay(owner.activity).setVisibility(View.GONE);
		}
	}
}
