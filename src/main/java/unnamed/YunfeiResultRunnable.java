/*
 * Applies a YunfeiResult to the cart on the UI thread. On success it matches each cart group's
 * first row to result items by seller ID and sets that row's fee label and value. It then
 * refreshes the list through the callback and recomputes the payable total as the goods total plus
 * each usable fee, shown with two decimals. A failure shows the status message instead.
 */
package unnamed;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopOrderCartView;

import java.util.ArrayList;

final class YunfeiResultRunnable implements Runnable {
    private YunfeiCalcTask task;
    private YunfeiResult result;

    YunfeiResultRunnable(YunfeiCalcTask task, YunfeiResult result) {
        this.task = task;
        this.result = result;
    }

	@Override
	public final void run() {
		if (this.result.status.success) {
			for (int i = 0; i < this.task.handler.cartView.cartGroups.size(); i++) {
                // Only the first row of each group receives the fee, so each group must hold at
                // least one row.
                CartItemRow row = (CartItemRow)((ArrayList)this.task.handler.cartView.cartGroups.get(i)).get(0);
				for (int j = 0; j < this.result.items.size(); j++) {
					if (row.sellerId != ((YunfeiItem)this.result.items.get(j)).sellerId){
						continue;
					}
					// States -1 and 0 show the calculation error label with the description as the
					// value. State 1 shows the description with the amount text. Any other state
					// leaves the row unchanged.
					switch (((YunfeiItem)this.result.items.get(j)).fee.state) {
                        case -1:
                        case 0:
                            row.feeLabel = WeShopOrderCartView.getActivity(this.task.handler.cartView).getResources().getString(R.string.WS_ORDER_YUNFEI_CALC_ERROR);
                            row.feeValue = ((YunfeiItem)this.result.items.get(j)).fee.description;
                            break;
                        case 1:
                            row.feeLabel = ((YunfeiItem)this.result.items.get(j)).fee.description;
                            row.feeValue = ((YunfeiItem)this.result.items.get(j)).fee.amount.getText();
					}
				}
			}
			this.task.handler.callback.notifyDataSetChanged();

            // The total restarts from the goods total on each result, so earlier fees are not
            // counted twice. Items with state 0 or below, or with a missing or empty amount, are
            // skipped. For example, goods of 100.00 with fees of 8 and 12.5 show 120.50.
            WeShopOrderCartView.setPayTotal(this.task.handler.cartView, WeShopOrderCartView.getGoodsTotal(this.task.handler.cartView));

			for (int i = 0; i < this.result.items.size(); i++) {
				if ((((YunfeiItem)this.result.items.get(i)).fee.state <= 0) || (((YunfeiItem)this.result.items.get(i)).fee.amount == null) || (((YunfeiItem)this.result.items.get(i)).fee.amount.value == null) || (((YunfeiItem)this.result.items.get(i)).fee.amount.value.equals(""))) {
					continue;
				}
                WeShopOrderCartView.addPayTotal(this.task.handler.cartView, Double.parseDouble(((YunfeiItem)this.result.items.get(i)).fee.amount.value));
			}

            WeShopOrderCartView.getPayTotalView(this.task.handler.cartView).setText(WeShopOrderCartView.getPayTotalTitle(this.task.handler.cartView) + String.format("%.2f", WeShopOrderCartView.getPayTotal(this.task.handler.cartView)));
			
		} else {
            WeShopOrderCartView.showMessage(this.task.handler.cartView, WeShopOrderCartView.getActivity(this.task.handler.cartView), this.result.status.message);
		}

	}

}
