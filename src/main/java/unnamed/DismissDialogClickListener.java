/*
 * Dialog button handler that dismisses whichever dialog delivered the click; the logistic view
 * given to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.WeShopLogisticView;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

	public DismissDialogClickListener(WeShopLogisticView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
