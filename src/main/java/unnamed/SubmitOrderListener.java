/*
 * Starts order submission only when the cart info holds a receiver: it shows the progress dialog
 * and posts SubmitRunnable to the view's handler. With no receiver, it shows a fixed prompt in the
 * cart view instead.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.WeShopOrderCartView;

public final class SubmitOrderListener implements View.OnClickListener {
    final WeShopOrderCartView cartView;

    public SubmitOrderListener(WeShopOrderCartView cartView) {
        this.cartView = cartView;
    }

	@Override
	public final void onClick(View v) {
		if (WeShopOrderCartView.getCartInfo(this.cartView).receiver != null) {
            WeShopOrderCartView.getProgressDialog(this.cartView).show();
            WeShopOrderCartView.getHandler(this.cartView).post(new SubmitRunnable(this));
		} else {
            WeShopOrderCartView.showMessage(this.cartView, WeShopOrderCartView.getActivity(this.cartView), "请填写收货地址！");
		}
	}

}
