package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.zhui.client2720512.WeShopPayActivity;

/**
 * Tries once more to start the card payment of the pay task's order.
 */
final class PayRetryListener implements DialogInterface.OnClickListener {
	private PayTask task;

	PayRetryListener(PayTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (PayUtil.startPay(this.task.activity, null, null, WeShopPayActivity.getPayOrder(this.task.activity).orderNo, "00") != 0)
			Toast.makeText(this.task.activity, 2131165415, 0).show();
	}
}
