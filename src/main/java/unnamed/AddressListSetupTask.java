/*
 * Wires the address list screen. The add button gets an AddressAddClickListener, and a new
 * AddressListAdapter over the management view and its activity is set on the list view. The
 * listener reaches the view through this task's view field.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopReceiverAddressMgtView;

public final class AddressListSetupTask implements Runnable {
   final WeShopReceiverAddressMgtView view;

   public AddressListSetupTask(WeShopReceiverAddressMgtView mgtView) {
      this.view = mgtView;
   }

   @Override
   public final void run() {
      WeShopReceiverAddressMgtView.getAddButton(this.view).setOnClickListener(new AddressAddClickListener(this));
      AddressListAdapter adapter = new AddressListAdapter(this.view, WeShopReceiverAddressMgtView.getActivity(this.view));
      WeShopReceiverAddressMgtView.getListView(this.view).setAdapter(adapter);
   }
}
