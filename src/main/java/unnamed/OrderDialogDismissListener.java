/*
 * A dialog button listener for the order view that only dismisses the dialog; the view argument is
 * not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.WeShopMyOrderView;

public final class OrderDialogDismissListener implements DialogInterface.OnClickListener {
	public OrderDialogDismissListener(WeShopMyOrderView orderView) {}
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
