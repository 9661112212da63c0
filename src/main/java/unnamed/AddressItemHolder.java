/*
 * Caches the five text views of one address row, so AddressListAdapter looks them up once per
 * inflated view.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2720512.view.WeShopReceiverAddressMgtView;

public final class AddressItemHolder {
   TextView selectView;
   TextView editView;
   TextView nameView;
   TextView addressView;
   TextView defaultView;

   AddressItemHolder(WeShopReceiverAddressMgtView mgtView) {
   }
}
