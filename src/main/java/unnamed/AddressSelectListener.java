/*
 * Handles a tap on the cart's address row. With no receiver on file it opens the address screen
 * for a first entry; otherwise it fetches the receiver list on a new thread. The cart's progress
 * dialog is shown first and dismissed on both paths.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.view.WeShopOrderCartView;

public final class AddressSelectListener implements View.OnClickListener {
    final WeShopOrderCartView cartView;

    public AddressSelectListener(WeShopOrderCartView cartView) {
        this.cartView = cartView;
    }

	@Override
	public final void onClick(View v) {
        WeShopOrderCartView.getProgressDialog(this.cartView).show();

		if (!WeShopOrderCartView.getCartInfo(this.cartView).hasReceiver) {
			Intent intent = new Intent(WeShopOrderCartView.getActivity(this.cartView), BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem actionItem = new ActionItem();
			actionItem.type = 211;
			intent.putExtra("ActionItem", actionItem);
            WeShopOrderCartView.getActivity(this.cartView).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getProgressDialog(this.cartView).dismiss();
		} else {
			// FetchReceiverInfoTask dismisses the dialog when it finishes or fails.
			new Thread(new FetchReceiverInfoTask(this)).start();
		}

	}

}
