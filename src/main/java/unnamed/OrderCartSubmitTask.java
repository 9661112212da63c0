/*
 * Submits the order cart to the server and routes the outcome. It first rebuilds the view's seller
 * comment parameters. It then builds a GET URL from the cart ID, those comments, the view's extra
 * parameters, the receiver ID, the order identity and the common parameters, and parses the reply
 * as an OrderSubmitResult. On success it sets result 10009 on the activity and opens either
 * WeShopPayActivity with the trade IDs or a BaseActivity screen. On failure it posts the server
 * message to the view's handler. The progress dialog is dismissed after the request or on any
 * exception.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.WeShopPayActivity;
import cn.zhui.client2720512.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class OrderCartSubmitTask implements Runnable {
    final SubmitRunnable runner;

    OrderCartSubmitTask(SubmitRunnable runner) {
        this.runner = runner;
    }

	@Override
    @SuppressWarnings("unchecked")
	public final void run() {
		try {
			// Empty seller comments are skipped. Each other comment adds
			// "&sellerComment_<sellerId>=<comment>", the comment URL-encoded, to the view's comment
			// parameters, which each submit starts afresh.
            WeShopOrderCartView.clearCommentParams(this.runner.listener.cartView);
			// A null comment string would throw at equals and end in the catch, which only
			// dismisses the dialog.
			for (int i = 0; i < this.runner.listener.cartView.sellerComments.size(); i++) {
				if (((CartComment)this.runner.listener.cartView.sellerComments.get(i)).comment.equals("")) {
					continue;
				}
                WeShopOrderCartView.appendCommentParam(this.runner.listener.cartView, "&sellerComment_" + ((CartComment)this.runner.listener.cartView.sellerComments.get(i)).sellerId + "=" + URLEncoder.encode(((CartComment)this.runner.listener.cartView.sellerComments.get(i)).comment));
			}

            BaseActivity activity = WeShopOrderCartView.getActivity(this.runner.listener.cartView);
            String cartId = WeShopOrderCartView.getCartId(this.runner.listener.cartView);
            String commentParams = WeShopOrderCartView.getCommentParams(this.runner.listener.cartView);
            String extraParams = WeShopOrderCartView.getExtraParams(this.runner.listener.cartView);
            long receiverId = WeShopOrderCartView.getReceiverId(this.runner.listener.cartView);
            String orderIdentity = WeShopOrderCartView.getCartInfo(this.runner.listener.cartView).orderIdentity;
            String serverUrl = ServerConfig.getBaseUrl(activity, "");

            // The comment and extra parameter blocks are joined into the query as they are, each
            // "&name=value" a parameter of its own.
            String requestUrl = serverUrl + "/weshop/order/WsOrderCartSubmit." + ServerConfig.pageSuffix + "?CartID=" + cartId + commentParams + extraParams + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + ServerConfig.getCommonParams(activity);
            // For example, cart 7 with no comments, empty extra parameters and receiver 3 gives
            // ".../WsOrderCartSubmit.<suffix>?CartID=7&ReceiverId=3&OrderIdentity=<identity>",
            // followed by the common parameters.
            OrderSubmitResult result = new OrderSubmitResult(HttpClient.request(activity, requestUrl, 0, true, false));

			WeShopOrderCartView.getProgressDialog(this.runner.listener.cartView).dismiss();
			
			if (result.status.success) {

				Intent data = new Intent();
                // Result 10009 is set before either screen opens, so the activity returns it
                // whenever it finishes.
                WeShopOrderCartView.getActivity(this.runner.listener.cartView).setResult(10009, data);
				
				// When needPay is false, a BaseActivity is opened with action type 200003 and
				// buyok set to true.
				if (result.needPay) {
                    Intent payIntent = new Intent(WeShopOrderCartView.getActivity(this.runner.listener.cartView), WeShopPayActivity.class);
					payIntent.putExtra("TIDs", result.tradeIds);
                    WeShopOrderCartView.getActivity(this.runner.listener.cartView).startActivityForResult(payIntent, 60234);
				} else {
					Intent intent = new Intent(WeShopOrderCartView.getActivity(this.runner.listener.cartView), BaseActivity.class);
					ActionItem actionItem = new ActionItem();
					actionItem.type = 200003;
					intent.putExtra("buyok", true);
					intent.putExtra("ActionItem", actionItem);
                    WeShopOrderCartView.getActivity(this.runner.listener.cartView).startActivityForResult(intent, 60234);
				}
			} else {
                // The message is posted through the view's handler so that it runs on that
                // handler's thread, not on this worker thread.
                WeShopOrderCartView.getHandler(this.runner.listener.cartView).post(new OrderSubmitResultRunnable(this, result));
			}

		} catch (Exception e) {
            WeShopOrderCartView.getProgressDialog(this.runner.listener.cartView).dismiss();
            e.printStackTrace();
		}
	}

}
