/*
 * Feeds the address screen's ListView from the receivers list held by
 * WeShopReceiverAddressMgtView. Count, items and row contents are read from that list on every
 * call, so storing a new list and refreshing the list view is enough to show it. Each row shows a
 * name, a full address and a default badge, and gets select and edit click listeners tied to its
 * position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopReceiverAddressMgtView;

public final class AddressListAdapter extends BaseAdapter {
   /**
    * Read by AddressSelectClickListener and AddressEditItemClickListener to reach the shared
    * address list and the progress dialog.
    */
   final WeShopReceiverAddressMgtView mgtView;
   BaseActivity activity;
   private LayoutInflater inflater;

   public AddressListAdapter(WeShopReceiverAddressMgtView mgtView, BaseActivity activity) {
      this.mgtView = mgtView;
      this.activity = activity;
      this.inflater = LayoutInflater.from(activity);
   }

   @Override
   public final int getCount() {
      return WeShopReceiverAddressMgtView.getAddressList(this.mgtView).receivers.size();
   }

   @Override
   public final Object getItem(int position) {
      return WeShopReceiverAddressMgtView.getAddressList(this.mgtView).receivers.get(position);
   }

   @Override
   public final long getItemId(int position) {
      // Ids are plain positions, so they identify a receiver only until the list changes.
      return position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      AddressItemHolder holder;
      // A new row is inflated and its views are looked up once. Recycled rows reuse the holder
      // stored in their tag.
      if(convertView == null) {
         convertView = this.inflater.inflate(R.layout.address_list_item, null);
         holder = new AddressItemHolder(mgtView);
         holder.selectView = (TextView)convertView.findViewById(R.id.address_select);
         holder.editView = (TextView)convertView.findViewById(R.id.address_edit);
         holder.addressView = (TextView)convertView.findViewById(R.id.address_full);
         holder.nameView = (TextView)convertView.findViewById(R.id.address_name);
         holder.defaultView = (TextView)convertView.findViewById(R.id.address_default);
         convertView.setTag(holder);
      } else {
         holder = (AddressItemHolder)convertView.getTag();
      }

      ReceiverInfo info = (ReceiverInfo)WeShopReceiverAddressMgtView.getAddressList(this.mgtView).receivers.get(position);
      // Both branches are needed because a recycled row may still show the badge.
      if(info.isDefault) {
         holder.defaultView.setVisibility(View.VISIBLE);
      } else {
         holder.defaultView.setVisibility(View.GONE);
      }

      holder.addressView.setText(info.fullAddress);
      holder.nameView.setText(info.receiverName);
      // Listeners are replaced on every bind, because a recycled row may now stand for a different
      // position.
      holder.selectView.setOnClickListener(new AddressSelectClickListener(this, position));
      holder.editView.setOnClickListener(new AddressEditItemClickListener(this, position));
      return convertView;
   }
}
