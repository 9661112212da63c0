/*
 * Stand-in for the card pay plug-in's starter, which no registry serves: the plug-in is never
 * installed here, so starting it always fails (-1) and no card payment happens.
 */
package unnamed;

import android.app.Activity;

public final class PayUtil {
	private PayUtil() {
	}

	/** 0 when the plug-in started paying orderNo in mode ("00" = production), else -1. */
	public static int startPay(Activity activity, String spId, String sysProvider, String orderNo, String mode) {
		return -1;
	}
}
