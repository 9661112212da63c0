/*
 * Loads the saved addresses through AddressRepository. A successful response with data is stored
 * in the management view and shown, and a successful one without data changes nothing. A failed
 * response shows an alert with the server's message, and any exception shows the same alert with a
 * fixed loading-error string. Each dialog is built through runOnUiThread, and its button goes to
 * ListErrorDismissListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopReceiverAddressMgtView;

public final class AddressListLoadTask implements Runnable {
   private WeShopReceiverAddressMgtView view;

   public AddressListLoadTask(WeShopReceiverAddressMgtView mgtView) {
      this.view = mgtView;
   }

   @Override
   public final void run() {
      try {
         AddressListResult result = AddressRepository.loadReceiverAddresses(WeShopReceiverAddressMgtView.getActivity(this.view));
         if(result.status.success) {
            if(result.hasData) {
               WeShopReceiverAddressMgtView.setAddressList(this.view, result);
               WeShopReceiverAddressMgtView.showAddressList(this.view);
            }
         } else {
            // result is effectively final, which lets the lambda read its status message.
            WeShopReceiverAddressMgtView.getActivity(this.view).runOnUiThread(() -> (new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(this.view))).setIcon(R.drawable.icon_info).setTitle(R.string.str_err_warning).setMessage(result.status.message).setNeutralButton(R.string.str_common_concerned, new ListErrorDismissListener(this)).show());
         }
      } catch (Exception e) {
         // Exceptions show the same dialog, with the loading failure message.
         e.printStackTrace();
         WeShopReceiverAddressMgtView.getActivity(this.view).runOnUiThread(() -> (new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(this.view))).setIcon(R.drawable.icon_info).setTitle(R.string.str_err_warning).setMessage(R.string.errortips6).setNeutralButton(R.string.str_common_concerned, new ListErrorDismissListener(this)).show());
      }

   }
}
