/*
 * Dialog button handler that closes its dialog for any button pressed and does nothing else.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.WeShopUserInfoView;

public final class DismissClickListener implements DialogInterface.OnClickListener {
	public DismissClickListener(WeShopUserInfoView userInfoView) {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
