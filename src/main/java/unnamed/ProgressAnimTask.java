/*
 * Animates the user-info view's progress in steps. The background loop publishes one step every 10
 * ms, and each update passes that step's increment to the view. The increments keep the sign of
 * the step size, and their magnitudes sum to the target.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2720512.view.WeShopUserInfoView;

public final class ProgressAnimTask extends AsyncTask {
	private WeShopUserInfoView userInfoView;

	public ProgressAnimTask(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return runProgress((Integer[]) params);
	}

	@Override
	protected final void onProgressUpdate(Object... progress) {
		Integer[] values = (Integer[]) progress;
		Integer target = values[0], stepSize = values[1], currentStep = values[2];
		int reached = (Math.abs(stepSize) * currentStep), remaining = target - reached;

		// full step while distance remains, otherwise only the remainder, keeping the sign of stepSize
		int delta;
		if (stepSize < 0) {
			if (remaining > 0) {
				delta = stepSize;
			} else {
				delta = -(Math.abs(stepSize) - Math.abs(remaining));
			}
		} else {
			if (remaining > 0) {
				delta = stepSize;
			} else {
				delta = Math.abs(stepSize) - Math.abs(remaining);
			}
		}
		WeShopUserInfoView.setProgress(this.userInfoView, delta);
	}

	@Override
	protected final void onPreExecute() {
		// Raises the priority of the calling thread before the work starts.
		android.os.Process.setThreadPriority(-19);
		super.onPreExecute();
	}

	private Void runProgress(Integer... values) {
		Integer target = values[0], stepSize = values[1];
		// The step count rounds up: target 25 with step 10 gives 3 steps, whose increments come
		// out as 10, 10 and 5.
		int totalSteps = (target / Math.abs(stepSize));
		if (target % Math.abs(stepSize) != 0) {
			totalSteps++;
		}
		for (int step = 0; step < totalSteps; step++) {
			publishProgress(new Integer[] { target, stepSize, step + 1 });
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
