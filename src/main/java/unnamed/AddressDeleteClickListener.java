/*
 * Starts a request from the detail view. The click shows the progress dialog and hands the work to
 * AddressDeleteTask on a new thread, which dismisses that dialog when it finishes.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.WeShopReceiverAddressDetailView;

public final class AddressDeleteClickListener implements View.OnClickListener {
   final WeShopReceiverAddressDetailView view;

   public AddressDeleteClickListener(WeShopReceiverAddressDetailView detailView) {
      this.view = detailView;
   }

   @Override
   public final void onClick(View clicked) {
      WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
      (new Thread(new AddressDeleteTask(this))).start();
   }
}
