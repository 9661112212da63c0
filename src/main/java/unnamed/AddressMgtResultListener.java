/*
 * Reloads the address list when a screen started with request 60234 ends with 10003.
 * AddressSaveTask sends that result after an add, and AddressDeleteTask after its request. Other
 * results are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2720512.view.WeShopReceiverAddressMgtView;

public final class AddressMgtResultListener implements ActivityResultCallback {
   private WeShopReceiverAddressMgtView view;

   public AddressMgtResultListener(WeShopReceiverAddressMgtView mgtView) {
      this.view = mgtView;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      if(requestCode == 60234 && resultCode == 10003) {
         WeShopReceiverAddressMgtView.loadAddressList(this.view);
      }

   }
}
