package unnamed;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;

/**
 * Runs the server call at path for an action of activity, off the UI thread, and shows the
 * server's return of it; a change that the server made gives the screen's result callback 60235.
 */
final class ResultHolder implements Runnable {
	final BaseActivity activity;
	final ActionItem actionItem;
	private final String path;

	ResultHolder(BaseActivity activity, ActionItem actionItem, String path) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.path = path;
	}

	@Override
	public void run() {
		try {
			ReturnResult result = new ReturnResult(AddressRepository.call(activity, path, actionItem.actionParam.substring(1)));
			activity.handler.post(new ReturnActionRunnable(this, result));
			if (result.info.success && activity.resultCallback != null)
				activity.handler.post(() -> activity.resultCallback.onActivityResult(60234, 60235, null));
		} catch (Exception e) {
			ActionDispatcher.showError(activity, activity.getString(R.string.errortips6), null);
		}
	}
}
