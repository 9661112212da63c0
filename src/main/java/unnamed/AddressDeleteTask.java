/*
 * Runs on a worker thread. It sets isDefault on the detail view's ReceiverInfo, then sends that
 * object through AddressRepository.updateReceiver. A failed response is posted to the view's
 * handler as AddressDeleteErrorRunnable. On success it sets result 10003, the code
 * AddressMgtResultListener answers by reloading the list, and finishes the screen.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2720512.view.WeShopReceiverAddressDetailView;

final class AddressDeleteTask implements Runnable {
   final AddressDeleteClickListener listener;

   AddressDeleteTask(AddressDeleteClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view).isDefault = true;

      try {
         ApiResponse result = AddressRepository.updateReceiver(WeShopReceiverAddressDetailView.getActivity(this.listener.view), WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view));
         if(!result.success) {
            WeShopReceiverAddressDetailView.getHandler(this.listener.view).post(new AddressDeleteErrorRunnable(this, result));
         } else {
            Intent intent = new Intent();
            WeShopReceiverAddressDetailView.getActivity(this.listener.view).setResult(10003, intent);
            WeShopReceiverAddressDetailView.getActivity(this.listener.view).finish();
         }

         WeShopReceiverAddressDetailView.getProgressDialog(this.listener.view).dismiss();
      } catch (Exception e) {
         WeShopReceiverAddressDetailView.getProgressDialog(this.listener.view).dismiss();
         e.printStackTrace();
      }

   }
}
