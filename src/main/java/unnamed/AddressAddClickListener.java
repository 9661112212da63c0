/*
 * Opens the add-address screen from the address list: a click starts BaseActivity with ActionItem
 * type 211, IsModify false and IsFirst false, under request code 60234. When that screen ends with
 * result 10003, as AddressSaveTask does after a successful add, AddressMgtResultListener reloads
 * the list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.view.WeShopReceiverAddressMgtView;

final class AddressAddClickListener implements View.OnClickListener {
   private AddressListSetupTask owner;

   AddressAddClickListener(AddressListSetupTask owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View clicked) {
      // startActivityForResult returns at once, so the progress dialog is shown and dismissed
      // within this same click.
      WeShopReceiverAddressMgtView.getProgressDialog(this.owner.view).show();
      Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(this.owner.view), BaseActivity.class);
      ActionItem actionItem = new ActionItem();
      actionItem.type = 211;
      intent.putExtra("IsModify", false);
      intent.putExtra("IsFirst", false);
      intent.putExtra("ActionItem", actionItem);
      WeShopReceiverAddressMgtView.getActivity(this.owner.view).startActivityForResult(intent, 60234);
      WeShopReceiverAddressMgtView.getProgressDialog(this.owner.view).dismiss();
   }
}
