/*
 * Adapts a list of ShopOrder objects to rows of the order list. Rows are inflated from
 * order_list_item, and their views are cached in an OrderItemViewHolder set as the row's tag, so a
 * recycled row is refilled without lookups. Each filled row shows the first goods entry's image
 * and name and up to two action buttons whose listeners receive the adapter and the order. A tap
 * on the row itself goes to OrderClickListener. OrderListUpdater swaps the items list when a later
 * page loads.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListAdapter extends OrderAdapterBase {
    final WeShopMyOrderView orderView;
	BaseActivity activity;
	/**
	 * The constructor replaces this list, and OrderListUpdater replaces it again on later pages.
	 * getCount and getItem read it directly, so it must not be null.
	 */
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;

	public OrderListAdapter(WeShopMyOrderView orderView, BaseActivity activity, AdapterHost host, ArrayList items) {
        super(activity, host, items);
        this.orderView = orderView;
		this.activity = activity;
		this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.items = items;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View createItemView(int position, View convertView, ViewGroup parent) {
		ShopOrder order = (ShopOrder)this.items.get(position);
		// A row is filled only for a non-null order with a positive id and at least one goods
		// entry. Otherwise convertView is returned as it was given, which may be null.
		if ((order != null) && (order.id > 0) && (order.goods != null) && (order.goods.size() > 0)) {
			OrderItemViewHolder holder;
			// A recycled row without a tag is inflated afresh too, so each filled row carries a
			// holder.
			if ((convertView == null) || (convertView.getTag() == null)) {
				holder = new OrderItemViewHolder(this.orderView);
				convertView = this.inflater.inflate(R.layout.order_list_item, null);
				holder.titleView = ((TextView)convertView.findViewById(R.id.orderlist_title));
				holder.imageView = ((ImageView)convertView.findViewById(R.id.item1));
				holder.priceView = ((TextView)convertView.findViewById(R.id.orderlist_price));
				holder.shopView = ((TextView)convertView.findViewById(R.id.orderlist_shop));
				holder.countView = ((TextView)convertView.findViewById(R.id.count));
				holder.sumView = ((TextView)convertView.findViewById(R.id.orderlist_sums));
				holder.actionView1 = ((TextView)convertView.findViewById(R.id.action1));
				holder.actionView2 = ((TextView)convertView.findViewById(R.id.action2));
                convertView.setTag(holder);
			} else {
				holder = (OrderItemViewHolder)convertView.getTag();
			}
			holder.titleView.setText(order.title);
            this.activity.imageLoader.loadImage(this.activity, AddressRepository.buildImageUrl(this.activity, ((OrderGoods)order.goods.get(0)).imageUrl, 0, 0), holder.imageView, 0, 0, null, 0);
			holder.priceView.setText(order.priceText);
			holder.shopView.setText(((OrderGoods)order.goods.get(0)).name);
			holder.countView.setText(order.countInfo.getText());
			// Every '#' in the string is replaced by the goods count; for example, with 3 goods
			// each '#' becomes '3'.
			holder.sumView.setText(this.activity.getString(R.string.WS_ORDER_DETAIL_ROW1).replace("#", String.valueOf(order.goods.size())));
			// Visibility and listeners are set again on each bind, so a recycled row does not keep
			// the previous order's buttons. The second button needs at least two actions.
			if ((order.actions != null) && (order.actions.size() > 0)) {
				holder.actionView1.setVisibility(View.VISIBLE);
				holder.actionView1.setText(((ActionItem)order.actions.get(0)).title);
				holder.actionView1.setOnClickListener(new FirstActionClickListener(this, order));
			} else {
				holder.actionView1.setVisibility(View.GONE);
			}
			if ((order.actions != null) && (order.actions.size() >= 2)) {
				holder.actionView2.setVisibility(View.VISIBLE);
				holder.actionView2.setText(((ActionItem)order.actions.get(1)).title);
				holder.actionView2.setOnClickListener(new SecondActionClickListener(this, order));
			} else {
				holder.actionView2.setVisibility(View.GONE);
			}
			convertView.setOnClickListener(new OrderClickListener(this, order));
		}
		return convertView;
	}

}
