package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopMyOrderView;

import java.util.ArrayList;

/**
 * Adapter over the accumulated ShopOrder list. Positions double as item ids.
 */
public final class OrderListAdapter extends OrderAdapterBase {
    final WeShopMyOrderView orderView;
	BaseActivity activity;
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;

	public OrderListAdapter(WeShopMyOrderView orderView, BaseActivity paramActivity, AdapterHost paramHost, ArrayList paramArrayList) {
        super(paramActivity, paramHost, paramArrayList);
        this.orderView = orderView;
		this.activity = paramActivity;
		this.inflater = ((LayoutInflater)paramActivity.getSystemService("layout_inflater"));
		this.items = paramArrayList;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View createItemView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		// A row is bound only when the order is non-null, has id > 0 and at least one goods entry.
		// Otherwise the incoming view is returned untouched, and that may be null.
		ShopOrder localShopOrder = (ShopOrder)this.items.get(paramInt);
		if ((localShopOrder != null) && (localShopOrder.id > 0) && (localShopOrder.goods != null) && (localShopOrder.goods.size() > 0)) {
			OrderItemViewHolder localb;
			// A recycled view without a holder tag is inflated again, so every view reaching the
			// else branch carries an OrderItemViewHolder.
			if ((paramView == null) || (paramView.getTag() == null)) {
				localb = new OrderItemViewHolder(this.orderView);
				paramView = this.inflater.inflate(R.layout.order_list_item, null);
				localb.titleView = ((TextView)paramView.findViewById(R.id.orderlist_title));
				localb.imageView = ((ImageView)paramView.findViewById(R.id.item1));
				localb.priceView = ((TextView)paramView.findViewById(R.id.orderlist_price));
				localb.shopView = ((TextView)paramView.findViewById(R.id.orderlist_shop));
				localb.countView = ((TextView)paramView.findViewById(R.id.count));
				localb.sumView = ((TextView)paramView.findViewById(R.id.orderlist_sums));
				localb.actionView1 = ((TextView)paramView.findViewById(R.id.action1));
				localb.actionView2 = ((TextView)paramView.findViewById(R.id.action2));
                paramView.setTag(localb);
			} else {
				localb = (OrderItemViewHolder)paramView.getTag();
			}
			localb.titleView.setText(localShopOrder.title);
            // The first goods entry supplies the row's image and shop text.
            this.activity.imageLoader.loadImage(this.activity, AddressRepository.buildImageUrl(this.activity, ((OrderGoods)localShopOrder.goods.get(0)).imageUrl, 0, 0), localb.imageView, 0, 0, null, 0);
			localb.priceView.setText(localShopOrder.priceText);
			localb.shopView.setText(((OrderGoods)localShopOrder.goods.get(0)).name);
			localb.countView.setText(localShopOrder.countInfo.getText());
			// "#" in the resource text is replaced by the goods count. With 3 goods, "#" becomes
			// "3".
			localb.sumView.setText(this.activity.getString(R.string.WS_ORDER_DETAIL_ROW1).replace("#", String.valueOf(localShopOrder.goods.size())));
			// Both action views set VISIBLE or GONE on every bind, because recycled rows keep
			// their previous visibility.
			if ((localShopOrder.actions != null) && (localShopOrder.actions.size() > 0)) {
				localb.actionView1.setVisibility(0);
				localb.actionView1.setText(((ActionItem)localShopOrder.actions.get(0)).title);
				// Listeners are recreated on each bind so they hold the order now shown in this
				// row.
				localb.actionView1.setOnClickListener(new FirstActionClickListener(this, localShopOrder));
			} else {
				localb.actionView1.setVisibility(8);
			}
			// The second action appears only with two or more actions. Its listener therefore
			// always finds actions.get(1).
			if ((localShopOrder.actions != null) && (localShopOrder.actions.size() >= 2)) {
				localb.actionView2.setVisibility(0);
				localb.actionView2.setText(((ActionItem)localShopOrder.actions.get(1)).title);
				localb.actionView2.setOnClickListener(new SecondActionClickListener(this, localShopOrder));
			} else {
				localb.actionView2.setVisibility(8);
			}
			// The whole row opens the order. This runs only for valid rows.
			paramView.setOnClickListener(new OrderClickListener(this, localShopOrder));
		}
		return paramView;
	}

}
