/*
 * Saves the form's ReceiverInfo on a worker thread, and the path depends on isModify. An add
 * builds a request URL with the fields as query parameters and sends it through HttpClient. An
 * edit goes through AddressRepository.updateReceiver. On success the screen finishes with the
 * ReceiverInfo as an extra: result 10003 for an add, which the list screen answers by reloading,
 * and 10001 for an edit, which the detail screen reads back. Failures post an error runnable to
 * the view's handler. The progress dialog is dismissed on every path, exceptions included.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class AddressSaveTask implements Runnable {
   final AddressSaveClickListener listener;

   AddressSaveTask(AddressSaveClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      try {
         if(!WeShopReceiverAddressAddView.isModify(this.listener.view)) {
            BaseActivity activity = WeShopReceiverAddressAddView.getActivity(this.listener.view);
            ReceiverInfo info = WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view);
            // postCode, address, receiverName and mobileNumber pass through URLEncoder.encode, so
            // spaces and non-ASCII text stay valid in the query string. The region ids and
            // IsDefault are appended as their string forms, e.g. IsDefault=true.
            String remoteAddUrl = ServerConfig.getBaseUrl(activity, "") + "/weshop/user/WsReceiverAdd."
                    + ServerConfig.pageSuffix + "?Province=" + info.provinceId + "&City=" + info.cityId + "&District="
                    + info.districtId + "&postCode=" + URLEncoder.encode(info.postCode) + "&address=" + URLEncoder.encode(info.address)
                    + "&receiverName=" + URLEncoder.encode(info.receiverName) + "&mobileNumber=" + URLEncoder.encode(info.mobileNumber)
                    + "&areaCode=" + info.areaCode + "&phoneNumber=" + info.phoneNumber + "&phoneExt="
                    + info.phoneExt + "&IsDefault=" + info.isDefault
                    + ServerConfig.getCommonParams(activity);
            ServerResponse result = new ServerResponse(HttpClient.request(activity, remoteAddUrl, 0, true, false));
            if(result.status.success) {
               Intent intent = new Intent();
               // The receiverId from the response is stored before the ReceiverInfo is attached,
               // so the caller gets the id the server returned.
               WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).receiverId = result.receiverId;
               intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
               WeShopReceiverAddressAddView.getActivity(this.listener.view).setResult(10003, intent);
               WeShopReceiverAddressAddView.getActivity(this.listener.view).finish();
            } else {
               WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new AddressAddErrorRunnable(this, result));
            }
         } else {
            ApiResponse result = AddressRepository.updateReceiver(WeShopReceiverAddressAddView.getActivity(this.listener.view), WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
            if(result.success) {
               Intent intent = new Intent();
               intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
               WeShopReceiverAddressAddView.getActivity(this.listener.view).setResult(10001, intent);
               WeShopReceiverAddressAddView.getActivity(this.listener.view).finish();
            } else {
               WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new AddressUpdateErrorRunnable(this, result));
            }
         }

         this.listener.view.progressDialog.dismiss();
      } catch (Exception e) {
         this.listener.view.progressDialog.dismiss();
         e.printStackTrace();
      }

   }
}
