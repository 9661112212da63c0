package unnamed;

import android.widget.Toast;

import cn.zhui.client2720512.view.WeShopPersonalCenterView;

/**
 * Tells that the personal-center page could not be loaded again.
 */
final class PersonalCenterErrorRunnable implements Runnable {
	private final PersonalCenterReloadTask task;

	PersonalCenterErrorRunnable(PersonalCenterReloadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopPersonalCenterView.getHostActivity(task.view), R.string.errortips6, Toast.LENGTH_LONG).show();
	}
}
