package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.WeShopMyOrderView;

/**
 * Runs on confirmation of an order's second action. The adapter attaches that action only when
 * there are at least two actions and one goods entry, so both get() calls are in range.
 */
final class PayConfirmListener2 implements DialogInterface.OnClickListener {
    private SecondActionClickListener item;

    PayConfirmListener2(SecondActionClickListener item) {
        this.item = item;
    }

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// Each parameter is appended only if its name is absent, so repeated confirmations do not
		// duplicate it. Example: "a=1" becomes "a=1&itemid=5&OID=9".
		if (((ActionItem)this.item.order.actions.get(1)).actionParam.indexOf("itemid") < 0) {
			ActionItem localActionItem = (ActionItem)this.item.order.actions.get(1);
			localActionItem.actionParam = (localActionItem.actionParam + "&itemid=" + ((OrderGoods)this.item.order.goods.get(0)).itemId);
		}
		if (((ActionItem)this.item.order.actions.get(1)).actionParam.indexOf("OID") < 0) {
			ActionItem localActionItem = (ActionItem)this.item.order.actions.get(1);
			localActionItem.actionParam = (localActionItem.actionParam + "&OID=" + ((OrderGoods)this.item.order.goods.get(0)).orderId);
		}
		// toUID goes onto the first action, not the one dispatched below. These edits change the
		// order's stored ActionItems permanently.
		if (((ActionItem)this.item.order.actions.get(0)).actionParam.indexOf("toUID") < 0) {
			ActionItem localActionItem = (ActionItem)this.item.order.actions.get(0);
			localActionItem.actionParam = (localActionItem.actionParam + "&toUID=" + this.item.order.sellerUid);
		}
		((ActionItem)this.item.order.actions.get(1)).confirmed = true;
        ActionDispatcher.dispatch(this.item.adapter.activity, (ActionItem)this.item.order.actions.get(1), WeShopMyOrderView.getActionCallback(this.item.adapter.orderView), null, null);

	}
}
