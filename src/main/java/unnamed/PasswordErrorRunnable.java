package unnamed;

import android.widget.Toast;

/**
 * Tells that a password change could not reach the server.
 */
final class PasswordErrorRunnable implements Runnable {
	private final ChangePasswordRunnable owner;
	private final Exception error;

	PasswordErrorRunnable(ChangePasswordRunnable owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.listener.parent.activity, R.string.errortips6, Toast.LENGTH_LONG).show();
	}
}
