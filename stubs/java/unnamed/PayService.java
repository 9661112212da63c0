/*
 * Stand-in for the wallet pay service's client, which no registry serves: it takes no money. It
 * answers each payment "cancelled" (6001), unless a test's own call to setPaid(true) made it answer
 * paid (9000); the answer names the order it was given.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public final class PayService {
	private static boolean paid;

	/** For tests only: whether the next payments come back paid. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	/** Starts paying orderNo; the outcome arrives on handler as message what. */
	public boolean pay(String orderNo, Handler handler, int what, Activity activity) {
		String status = paid ? "9000" : "6001";
		handler.sendMessage(Message.obtain(handler, what, "resultStatus={" + status + "};memo={};result={out_trade_no=\"" + orderNo + "\"}"));
		return true;
	}
}
