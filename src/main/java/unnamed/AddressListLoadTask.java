package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.zhui.client2720512.view.WeShopReceiverAddressMgtView;

/**
 * Fetches the receiver list and hands it to the management view.
 */
public final class AddressListLoadTask implements Runnable {
   private WeShopReceiverAddressMgtView view;

   public AddressListLoadTask(WeShopReceiverAddressMgtView mgtView) {
      this.view = mgtView;
   }

   @Override
   public final void run() {
      try {
         AddressListResult result = AddressRepository.loadReceiverAddresses((Context)WeShopReceiverAddressMgtView.getActivity(this.view));
         if(result.status.success) {
            // A successful reply without data leaves the current list as it is.
            if(result.hasData) {
               WeShopReceiverAddressMgtView.setAddressList(this.view, result);
               WeShopReceiverAddressMgtView.showAddressList(this.view);
            }
         } else {
            WeShopReceiverAddressMgtView.getActivity(this.view).runOnUiThread(() -> (new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(this.view))).setIcon(2130837662).setTitle(2131165224).setMessage(result.status.message).setNeutralButton(2131165225, new ListErrorDismissListener(this)).show());
         }
      } catch (Exception e) {
         // Exceptions show the same dialog, with the loading failure message.
         e.printStackTrace();
         WeShopReceiverAddressMgtView.getActivity(this.view).runOnUiThread(() -> (new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(this.view))).setIcon(2130837662).setTitle(2131165224).setMessage(2131165199).setNeutralButton(2131165225, new ListErrorDismissListener(this)).show());
      }

   }
}
