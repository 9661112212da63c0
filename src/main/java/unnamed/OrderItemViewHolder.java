/*
 * Caches the views of one order list row, so that OrderListAdapter can refill a recycled row
 * without calling findViewById again. The order view argument is unused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2720512.view.WeShopMyOrderView;

public final class OrderItemViewHolder {
	TextView titleView;
	ImageView imageView;
	TextView priceView;
	TextView shopView;
	TextView countView;
	TextView sumView;
	TextView actionView1;
	TextView actionView2;

    OrderItemViewHolder(WeShopMyOrderView orderView) {}
}
