/*
 * Validates the address form and, when every check passes, saves it on a background thread. The
 * checks run in a fixed order: region ids, street, name, mobile, post code. The first check that
 * fails shows a toast and stops. Each field that passes is written into the view's ReceiverInfo
 * before the next check, so a later failure leaves the earlier fields already updated. After all
 * checks pass, fullAddress and isDefault are filled in and the progress dialog is shown.
 * AddressSaveTask then takes over and dismisses the dialog when done.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopReceiverAddressAddView;

public final class AddressSaveClickListener implements View.OnClickListener {
   final WeShopReceiverAddressAddView view;

   public AddressSaveClickListener(WeShopReceiverAddressAddView addView) {
      this.view = addView;
   }

   @Override
   public final void onClick(View clicked) {
      // Any one of the three ids at zero fails. For example, provinceId 5, cityId 12 and
      // districtId 0 shows the region toast.
      if(WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId == 0
              || WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId == 0
              || WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId == 0) {
         Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_need_region, Toast.LENGTH_SHORT).show();
      } else if(WeShopReceiverAddressAddView.getAddressEdit(this.view).getText().length() == 0) {
         Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_need_street, Toast.LENGTH_SHORT).show();
      } else {
         WeShopReceiverAddressAddView.getReceiverInfo(this.view).address = WeShopReceiverAddressAddView.getAddressEdit(this.view).getText().toString();
         if(WeShopReceiverAddressAddView.getNameEdit(this.view).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_need_name, Toast.LENGTH_SHORT).show();
         } else {
            WeShopReceiverAddressAddView.getReceiverInfo(this.view).receiverName = WeShopReceiverAddressAddView.getNameEdit(this.view).getText().toString();
            if(WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().length() == 0) {
               Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_need_mobile, Toast.LENGTH_SHORT).show();
            } else {
               WeShopReceiverAddressAddView.getReceiverInfo(this.view).mobileNumber = WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().toString();
               if(WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText().length() == 0) {
                  Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_need_postcode, Toast.LENGTH_SHORT).show();
               } else {
                  WeShopReceiverAddressAddView.getReceiverInfo(this.view).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText().toString();
                  // Joins the three region labels and the street with single spaces, e.g. "P C D 5
                  // North Rd". AddressDetailResultListener splits the text back on this shape, so
                  // a change here must be matched there.
                  WeShopReceiverAddressAddView.getReceiverInfo(this.view).fullAddress = WeShopReceiverAddressAddView.getProvinceView(this.view).getText() + " " + WeShopReceiverAddressAddView.getCityView(this.view).getText() + " " + WeShopReceiverAddressAddView.getDistrictView(this.view).getText() + " " + WeShopReceiverAddressAddView.getReceiverInfo(this.view).address;
                  WeShopReceiverAddressAddView.getReceiverInfo(this.view).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(this.view);
                  this.view.progressDialog.show();
                  (new Thread(new AddressSaveTask(this))).start();
               }
            }
         }
      }
   }
}
