package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to a user name change.
 */
final class UsernameResultRunnable implements Runnable {
	private final ChangeUsernameRunnable owner;
	private final String message;

	UsernameResultRunnable(ChangeUsernameRunnable owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.listener.parent.activity, message, Toast.LENGTH_LONG).show();
	}
}
