package unnamed;

import android.widget.Toast;

import cn.zhui.client2720512.R;

/**
 * The update check failed (no network, bad reply): says so.
 */
final class UpdateErrorRunnable implements Runnable {
	private final UpdateChecker checker;

	UpdateErrorRunnable(UpdateChecker checker, Exception e) {
		this.checker = checker;
		AddressRepository.log(String.valueOf(e));
	}

	@Override
	public final void run() {
		Toast.makeText(checker.owner.adapter.activity, R.string.errortips6, Toast.LENGTH_SHORT).show();
	}
}
