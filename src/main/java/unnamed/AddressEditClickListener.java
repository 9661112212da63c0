/*
 * Opens the edit screen for the receiver shown in the detail view. BaseActivity gets IsModify
 * true, the current ReceiverInfo and ActionItem type 213, under request code 60234.
 * AddressSaveTask's update path then returns result 10001 with the edited ReceiverInfo, which
 * AddressDetailResultListener uses to refresh the fields.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.view.WeShopReceiverAddressDetailView;

public final class AddressEditClickListener implements View.OnClickListener {
   private WeShopReceiverAddressDetailView view;

   public AddressEditClickListener(WeShopReceiverAddressDetailView detailView) {
      this.view = detailView;
   }

   @Override
   public final void onClick(View clicked) {
      WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
      Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
      intent.putExtra("IsModify", true);
      intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
      ActionItem actionItem = new ActionItem();
      actionItem.type = 213;
      intent.putExtra("ActionItem", actionItem);
      WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(intent, 60234);
      // The dialog is dismissed as soon as startActivityForResult returns, before the new screen
      // appears.
      WeShopReceiverAddressDetailView.getProgressDialog(this.view).dismiss();
   }
}
