/*
 * Refreshes the detail view when the edit screen returns. Only request 60234 with result 10001,
 * the code AddressSaveTask sets after a successful update, is handled. The returned ReceiverInfo
 * replaces the stored one and fills every text field.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2720512.view.WeShopReceiverAddressDetailView;

public final class AddressDetailResultListener implements ActivityResultCallback {
   private WeShopReceiverAddressDetailView view;

   public AddressDetailResultListener(WeShopReceiverAddressDetailView detailView) {
      this.view = detailView;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      if(requestCode == 60234 && resultCode == 10001) {
         ReceiverInfo info = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
         WeShopReceiverAddressDetailView.setReceiverInfo(this.view, info);
         // Relies on fullAddress being "province city district address" joined by single spaces,
         // as AddressSaveClickListener builds it; the street, spaces and all, is the fourth part.
         String[] parts = info.fullAddress.split(" ", 4);
         // Example: "P C D 5 North Rd" splits into "P", "C", "D" and "5 North Rd". With fewer than
         // three spaces the array has fewer than four entries, and indexing it throws
         // ArrayIndexOutOfBoundsException.
         WeShopReceiverAddressDetailView.getProvinceView(this.view).setText(parts[0]);
         WeShopReceiverAddressDetailView.getCityView(this.view).setText(parts[1]);
         WeShopReceiverAddressDetailView.getDistrictView(this.view).setText(parts[2]);
         WeShopReceiverAddressDetailView.getAddressView(this.view).setText(parts[3]);
         WeShopReceiverAddressDetailView.getNameView(this.view).setText(info.receiverName);
         WeShopReceiverAddressDetailView.getMobileView(this.view).setText(info.mobileNumber);
         WeShopReceiverAddressDetailView.getPostCodeView(this.view).setText(info.postCode);
      }

   }
}
