package unnamed;

import android.content.Intent;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopOrderCartView;

/**
 * Applies an address chosen on the address screens to the cart view.
 */
public final class ReceiverResultHandler implements ActivityResultCallback {
    final WeShopOrderCartView cartView;
    final ReceiverCallback callback;

    public ReceiverResultHandler(WeShopOrderCartView cartView, ReceiverCallback callback) {
        this.cartView = cartView;
        this.callback = callback;
    }

	@Override
	public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
		ReceiverInfo localReceiverInfo;
		// Only request 60234 with result 10002 or 10003 is handled. A missing ReceiverInfo extra
		// is ignored.
		if ((paramInt1 == 60234) && ((paramInt2 == 10002) || (paramInt2 == 10003))) {
			localReceiverInfo = (ReceiverInfo)paramIntent.getSerializableExtra("ReceiverInfo");
			if (localReceiverInfo != null) {
                WeShopOrderCartView.getReceiverTitleView(this.cartView).setVisibility(0);
                WeShopOrderCartView.getReceiverAddressView(this.cartView).setVisibility(0);
                WeShopOrderCartView.getNoReceiverView(this.cartView).setVisibility(8);
                CharSequence localCharSequence1 = WeShopOrderCartView.getActivity(this.cartView).getResources().getString(R.string.WS_ORDER_ADDRESS);
				// The title prefers mobile over phone. If both are empty, the title text is left
				// as it was.
				if (!localReceiverInfo.mobileNumber.equals(""))
                    WeShopOrderCartView.getReceiverTitleView(this.cartView).setText(localCharSequence1 + " " + localReceiverInfo.receiverName + "  " + localReceiverInfo.mobileNumber);
				else if (!localReceiverInfo.phoneNumber.equals(""))
                    WeShopOrderCartView.getReceiverTitleView(this.cartView).setText(localCharSequence1 + " " + localReceiverInfo.receiverName + "  " + localReceiverInfo.phoneNumber);
                WeShopOrderCartView.getReceiverAddressView(this.cartView).setText(localReceiverInfo.address);
                // The receiver is stored every time, because order submission and the address row
                // read it.
                WeShopOrderCartView.setReceiver(this.cartView, localReceiverInfo);
                // Shipping is recalculated only when the address id changes. Picking the same
                // address again sends no request.
                if (WeShopOrderCartView.getLastReceiverId(this.cartView) != localReceiverInfo.receiverId) {
                    WeShopOrderCartView.setLastReceiverId(this.cartView, localReceiverInfo.receiverId);
					new Thread(new YunfeiCalcTask(this, localReceiverInfo)).start();
				}

			}
		}
	}
}
