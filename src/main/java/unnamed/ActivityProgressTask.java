/*
 * Splits a total into fixed-size steps and reports each step to a BaseActivity. The background
 * thread only counts steps and publishes each index. The UI thread turns each index into the size
 * of that step and passes it to BaseActivity.setProgress. The activity's loading state is switched
 * on before the steps and off after them.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client2720512.BaseActivity;

public final class ActivityProgressTask extends AsyncTask<Integer, Integer, Void> {

	private BaseActivity activity;
	
	public ActivityProgressTask(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected final Void doInBackground(Integer... params) {
		// params[0] is the total and params[1] the step, whose sign gives the direction. The step
		// must be nonzero, because a zero divisor throws ArithmeticException. The count rounds up:
		// total 10 with step 3 gives 3 full steps plus 1 for the remainder, so 4.
		int step_count = params[0] / Math.abs(params[1]);
		step_count += (params[0] % Math.abs(params[1])) != 0 ? 1 : 0;
		for (int i = 0; i < step_count; ++i) {
			Integer[] progress = new Integer[3];
			progress[0] = params[0];
			progress[1] = params[1];
			progress[2] = i + 1;
			publishProgress(progress);
		}
		return null;
	}
	
	@Override
	protected final void onProgressUpdate(Integer... progress) {
		// A step is full while some of the total remains after it; the last step reports only the
		// rest. With total 10, step 3 and index 4, delta is 12 and left is -2, so the step is 3 -
		// 2 = 1, or -1 for step -3.
		int delta = Math.abs(progress[1]) * progress[2];
		int left = progress[0] - delta;
		int step = 0;
		if (progress[1] < 0) {
			step = left > 0 ? progress[1] : -(Math.abs(progress[1]) - Math.abs(left));
		} else {
			step = left > 0 ? progress[1] : Math.abs(progress[1]) - Math.abs(left);
		}
		BaseActivity.setProgress(activity, step);
	}
	
	@Override
	protected final void onPostExecute(Void result) {
		BaseActivity.setLoading(activity, false);
		super.onPostExecute(result);
	}
	
	@Override
	protected final void onPreExecute() {
		BaseActivity.setLoading(activity, true);
	    // onPreExecute runs on the thread that calls execute, so this priority applies to that
	    // thread and not to doInBackground's worker.
	    Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

}
