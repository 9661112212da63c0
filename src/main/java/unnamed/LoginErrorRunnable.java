package unnamed;

import android.widget.Toast;

/**
 * Tells that a log-in could not reach the server.
 */
final class LoginErrorRunnable implements Runnable {
	private final LoginRunnable owner;
	private final Exception error;

	LoginErrorRunnable(LoginRunnable owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.listener.parent.activity, R.string.errortips6, Toast.LENGTH_LONG).show();
	}
}
