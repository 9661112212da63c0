/*
 * A dialog button listener that does nothing. AlertDialog already dismisses itself when one of its
 * buttons is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.WeShopReceiverAddressAddView;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
   public DialogDismissListener(WeShopReceiverAddressAddView addView) {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
