/*
 * Forwards a tap to ActionDispatcher with the link action held in the cart view's cart info and a
 * null third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.WeShopOrderCartView;

public final class CartSubmitListener implements View.OnClickListener {
    private WeShopOrderCartView cartView;

    public CartSubmitListener(WeShopOrderCartView cartView) {
        this.cartView = cartView;
    }

	@Override
	public final void onClick(View v) {
        ActionDispatcher.dispatch(WeShopOrderCartView.getActivity(this.cartView), WeShopOrderCartView.getCartInfo(this.cartView).linkAction, null);
	}

}
