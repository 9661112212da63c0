/*
 * Dialog button handler whose click does nothing; the login view passed to the constructor is
 * ignored and not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.WeShopLoginView;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	
	public EmptyDialogClickListener(WeShopLoginView view) {
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
	
}
