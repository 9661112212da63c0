/*
 * Runs on a new thread started by ReceiverResultHandler. It requests the cart's YunfeiResult for
 * the chosen receiver's city, then posts a YunfeiResultRunnable to the cart view's handler.
 * Exceptions are only printed, so a failed request leaves the rows and the total unchanged.
 */
package unnamed;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.view.WeShopOrderCartView;

final class YunfeiCalcTask implements Runnable {
    final ReceiverResultHandler handler;
    private ReceiverInfo receiver;

    YunfeiCalcTask(ReceiverResultHandler handler, ReceiverInfo receiver) {
        this.handler = handler;
        this.receiver = receiver;
    }

	@Override
	public final void run() {
		try {
            BaseActivity activity = WeShopOrderCartView.getActivity(this.handler.cartView);
            String cartId = WeShopOrderCartView.getCartId(this.handler.cartView);
			int cityId = this.receiver.cityId;
            // The city comes from the receiver passed in, while the receiver ID is read from the
            // cart view.
            long receiverId = WeShopOrderCartView.getReceiverId(this.handler.cartView);
            String serverUrl = ServerConfig.getBaseUrl(activity, "");

            String requestUrl = serverUrl + "/weshop/order/WsOrderCartYunfeiCalculator." + ServerConfig.pageSuffix
                    + "?&cartId=" + cartId + "&cityId=" + cityId + "&receiverId=" + receiverId
                    + ServerConfig.getCommonParams(activity);


            YunfeiResult result = new YunfeiResult(HttpClient.request(activity, requestUrl, 0, true, false));
			
            WeShopOrderCartView.getHandler(this.handler.cartView).post(new YunfeiResultRunnable(this, result));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
