/*
 * A dialog button listener that only dismisses the dialog; the cart view passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.WeShopOrderCartView;

public final class CloseDialogListener implements DialogInterface.OnClickListener {
	public CloseDialogListener(WeShopOrderCartView cartView) {}
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
