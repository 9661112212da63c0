/*
 * Click handler that opens the share screen for the goods on the detail page. Every value is read
 * from the view's loaded detail at the moment of the tap.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2720512.ShareActivity;
import cn.zhui.client2720512.view.WeShopDetailPageView;

public final class GoodsShareClickListener implements
View.OnClickListener
{
	private WeShopDetailPageView view;

	public GoodsShareClickListener(WeShopDetailPageView weShopDetailPageView)
	{
		this.view = weShopDetailPageView;
	}

	@Override
	public final void onClick(View v) {
		// Opens the share screen with the goods title, first image, description and this view's
		// action item.
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), ShareActivity.class);
		intent.putExtra("Title", WeShopDetailPageView.getDetail(this.view).goods.title);
		// The image extra is added only when there is at least one image URL; with none, ImageURL
		// is absent from the intent.
		if (WeShopDetailPageView.getDetail(this.view).goods.imageUrls.size() > 0) {
			intent.putExtra("ImageURL", (String) WeShopDetailPageView
					.getDetail(this.view).goods.imageUrls.get(0));
		}
		intent.putExtra("Description", WeShopDetailPageView.getDetail(this.view).goods.description);
		intent.putExtra("ActionItem", WeShopDetailPageView.getActionItem(this.view));
		WeShopDetailPageView.getActivity(this.view).startActivity(intent);
	}
}
