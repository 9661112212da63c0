/*
 * Returns one address to the screen that started the list. A click puts the ReceiverInfo at the
 * row's position into an Intent, sets result 10002 on the activity and finishes it. The position
 * is the one bound when AddressListAdapter last drew the row.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2720512.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class AddressSelectClickListener implements View.OnClickListener {
   private AddressListAdapter adapter;
   private int position;

   AddressSelectClickListener(AddressListAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View clicked) {
      WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.mgtView).show();
      Intent intent = new Intent();
      intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressList(this.adapter.mgtView).receivers.get(this.position));
      this.adapter.activity.setResult(10002, intent);
      this.adapter.activity.finish();
      WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.mgtView).dismiss();
   }
}
