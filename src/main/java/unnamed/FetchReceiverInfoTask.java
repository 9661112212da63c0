/*
 * Runs off the UI thread, started by AddressSelectListener, to load the user's receiver addresses
 * and open BaseActivity with them under request code 60234. The progress dialog that the listener
 * showed is dismissed whether the load succeeds or throws.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.view.WeShopOrderCartView;

final class FetchReceiverInfoTask implements Runnable {
    private AddressSelectListener listener;

    FetchReceiverInfoTask(AddressSelectListener listener) {
        this.listener = listener;
    }

	@Override
	public final void run() {
		try {
            AddressListResult addresses = AddressRepository.loadReceiverAddresses(WeShopOrderCartView.getActivity(this.listener.cartView));

            Intent intent = new Intent(WeShopOrderCartView.getActivity(this.listener.cartView), BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			// The action type is ActionDispatcher.RECEIVER_ADDRESSES, and the loaded list travels
			// as the ReceiverInfo extra.
			actionItem.type = ActionDispatcher.RECEIVER_ADDRESSES;
			intent.putExtra("ReceiverInfo", addresses);
			intent.putExtra("ActionItem", actionItem);
            WeShopOrderCartView.getActivity(this.listener.cartView).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getProgressDialog(this.listener.cartView).dismiss();

		} catch (Exception e) {
			e.printStackTrace();
            WeShopOrderCartView.getProgressDialog(this.listener.cartView).dismiss();
		}

	}

}
