/*
 * Handles the edit label of one address row. It starts BaseActivity with ActionItem type 200004
 * and the ReceiverInfo at the row's position, under request code 60234, and shows the management
 * view's progress dialog before the call and dismisses it after.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class AddressEditItemClickListener implements View.OnClickListener {
   private AddressListAdapter adapter;
   private int position;

   AddressEditItemClickListener(AddressListAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View clicked) {
      WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.mgtView).show();
      Intent intent = new Intent(this.adapter.activity, BaseActivity.class);
      // The position was fixed when the adapter bound this row, so it indexes the receivers list
      // as it stood then. The cast selects the Serializable overload of putExtra.
      intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressList(this.adapter.mgtView).receivers.get(this.position));
      ActionItem actionItem = new ActionItem();
      actionItem.type = 200004;
      intent.putExtra("ActionItem", actionItem);
      this.adapter.activity.startActivityForResult(intent, 60234);
      WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.mgtView).dismiss();
   }
}
