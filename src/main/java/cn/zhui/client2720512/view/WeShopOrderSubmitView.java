package cn.zhui.client2720512.view;

import android.content.Context;

/**
 * The order confirmation that the server built (WsOrderConfirm): shown and submitted as the cart's
 * checkout is.
 */
public final class WeShopOrderSubmitView extends WeShopOrderCartView {
	public WeShopOrderSubmitView(Context context) {
		super(context);
	}
}
