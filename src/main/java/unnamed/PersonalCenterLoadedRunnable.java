/*
 * Hands the fetched page to the task's personal-center view; holding both lets the display run
 * later as a Runnable.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopPersonalCenterView;

/**
 * Shows the personal-center page that PersonalCenterReloadTask fetched.
 */
final class PersonalCenterLoadedRunnable implements Runnable {
	private final PersonalCenterReloadTask task;
	private final HomePage page;

	PersonalCenterLoadedRunnable(PersonalCenterReloadTask task, HomePage page) {
		this.task = task;
		this.page = page;
	}

	@Override
	public final void run() {
		task.view.show(page);
	}
}
