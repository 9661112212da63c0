/*
 * Handles results from screens opened with request code 60234. When the result code is 10002 or
 * 10003 and the intent carries a ReceiverInfo, it shows the receiver's name, phone and address on
 * the cart view and stores the receiver. A change of receiver ID also starts YunfeiCalcTask on a
 * new thread, and that task's result updates rows through the callback.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopOrderCartView;

public final class ReceiverResultHandler implements ActivityResultCallback {
    final WeShopOrderCartView cartView;
    final ReceiverCallback callback;

    public ReceiverResultHandler(WeShopOrderCartView cartView, ReceiverCallback callback) {
        this.cartView = cartView;
        this.callback = callback;
    }

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		ReceiverInfo receiver;
		if ((requestCode == 60234) && ((resultCode == 10002) || (resultCode == 10003))) {
			receiver = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
			if (receiver != null) {
                WeShopOrderCartView.getReceiverTitleView(this.cartView).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getReceiverAddressView(this.cartView).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getNoReceiverView(this.cartView).setVisibility(View.GONE);
                CharSequence title = WeShopOrderCartView.getActivity(this.cartView).getResources().getString(R.string.WS_ORDER_ADDRESS);
				// The mobile number is preferred over the phone number. With both empty, the title
				// text is left as it was, though the title row is still made visible.
				if (!receiver.mobileNumber.equals(""))
                    WeShopOrderCartView.getReceiverTitleView(this.cartView).setText(title + " " + receiver.receiverName + "  " + receiver.mobileNumber);
				else if (!receiver.phoneNumber.equals(""))
                    WeShopOrderCartView.getReceiverTitleView(this.cartView).setText(title + " " + receiver.receiverName + "  " + receiver.phoneNumber);
                WeShopOrderCartView.getReceiverAddressView(this.cartView).setText(receiver.address);
                // The receiver is stored every time, because order submission and the address row
                // read it.
                WeShopOrderCartView.setReceiver(this.cartView, receiver);
                // Comparing with the last receiver ID keeps the same address, picked twice, from
                // starting a second calculation.
                if (WeShopOrderCartView.getLastReceiverId(this.cartView) != receiver.receiverId) {
                    WeShopOrderCartView.setLastReceiverId(this.cartView, receiver.receiverId);
					new Thread(new YunfeiCalcTask(this, receiver)).start();
				}

			}
		}
	}
}
