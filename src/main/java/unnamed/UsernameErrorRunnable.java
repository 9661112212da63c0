package unnamed;

import android.widget.Toast;

/**
 * Tells that a user name change could not reach the server.
 */
final class UsernameErrorRunnable implements Runnable {
	private final ChangeUsernameRunnable owner;
	private final Exception error;

	UsernameErrorRunnable(ChangeUsernameRunnable owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.listener.parent.activity, R.string.errortips6, Toast.LENGTH_LONG).show();
	}
}
