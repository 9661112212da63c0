/*
 * Recomputes the total price text whenever the count picker reports a change.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopDetailPageView;

public final class PriceUpdateListener
implements OnCountChangedListener
{
	private WeShopDetailPageView view;

	public PriceUpdateListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onCountChanged(int count)
	{
		// The count comes from the picker, not the argument. For example, count 3 at unit price
		// 2.5 shows the currency followed by 7.50, formatted in the default locale.
		WeShopDetailPageView.getTotalPriceView(this.view).setText(WeShopDetailPageView
				.getDetail(this.view).goods.price.currency + String.format("%.2f",
						WeShopDetailPageView.getCountPicker(this.view).getCount() * WeShopDetailPageView.getUnitPrice(this.view)));
	}
}
