/*
 * Stand-in for the wallet pay service's check that its client is there: the stand-in client
 * (PayService) always is.
 */
package unnamed;

import android.app.Activity;

public final class PayChecker {
	public PayChecker(Activity activity) {
	}

	public boolean check() {
		return true;
	}
}
