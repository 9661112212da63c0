/*
 * Runs when the confirm dialog for an order's second action is accepted. It appends missing itemid
 * and OID parameters, taken from the first goods entry, to the second action. It appends a missing
 * toUID, the seller's UID, to the first action. It then marks the second action confirmed and
 * dispatches it with the order view's action callback.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.WeShopMyOrderView;

final class SecondActionConfirmListener implements DialogInterface.OnClickListener {
    private SecondActionClickListener listener;

    SecondActionConfirmListener(SecondActionClickListener listener) {
        this.listener = listener;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// These substring checks keep a repeated confirm from adding a parameter twice. For
		// example, 'a=1' with item 5 and order 9 becomes 'a=1&itemid=5&OID=9'.
		if (((ActionItem)this.listener.order.actions.get(1)).actionParam.indexOf("itemid") < 0) {
			ActionItem action = (ActionItem)this.listener.order.actions.get(1);
			action.actionParam = (action.actionParam + "&itemid=" + ((OrderGoods)this.listener.order.goods.get(0)).itemId);
		}
		if (((ActionItem)this.listener.order.actions.get(1)).actionParam.indexOf("OID") < 0) {
			ActionItem action = (ActionItem)this.listener.order.actions.get(1);
			action.actionParam = (action.actionParam + "&OID=" + ((OrderGoods)this.listener.order.goods.get(0)).orderId);
		}
		if (((ActionItem)this.listener.order.actions.get(0)).actionParam.indexOf("toUID") < 0) {
			ActionItem action = (ActionItem)this.listener.order.actions.get(0);
			action.actionParam = (action.actionParam + "&toUID=" + this.listener.order.sellerUid);
		}
		((ActionItem)this.listener.order.actions.get(1)).confirmed = true;
        ActionDispatcher.dispatch(this.listener.adapter.activity, (ActionItem)this.listener.order.actions.get(1), WeShopMyOrderView.getActionCallback(this.listener.adapter.orderView), null, null);

	}
}
