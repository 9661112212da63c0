/*
 * Opens a confirm dialog for an order row's second action, titled with a fixed string and asking
 * that action's title followed by "?".
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2720512.R;

/**
 * The second action button of an order row asks first; SecondActionConfirmListener runs the action.
 */
public final class SecondActionClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	final ShopOrder order;

	public SecondActionClickListener(OrderListAdapter adapter, ShopOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public final void onClick(View view) {
		// get(1) needs at least two actions on the order; cancel has no listener, so it only
		// closes the dialog.
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.ws_order_action_title).setMessage(((ActionItem) order.actions.get(1)).title + "?")
				.setPositiveButton(R.string.btn_ok, new SecondActionConfirmListener(this)).setNegativeButton(R.string.btn_cancel, null).show();
	}
}
