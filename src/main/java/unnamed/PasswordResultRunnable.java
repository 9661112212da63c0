/*
 * Shows the message it was built with as a long toast on the activity reached through the owner's
 * listener and its parent.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to a password change.
 */
final class PasswordResultRunnable implements Runnable {
	private final ChangePasswordRunnable owner;
	private final String message;

	PasswordResultRunnable(ChangePasswordRunnable owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.listener.parent.activity, message, Toast.LENGTH_LONG).show();
	}
}
