/*
 * Toasts the server's status message from a log-in reply, using the activity reached through the
 * owning LoginRunnable's listener chain.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows why a log-in failed: the server's message.
 */
final class LoginResultRunnable implements Runnable {
	private final LoginRunnable owner;
	private final HttpResult result;

	LoginResultRunnable(LoginRunnable owner, HttpResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.listener.parent.activity, result.status.message, Toast.LENGTH_LONG).show();
	}
}
