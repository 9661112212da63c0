/*
 * Applies a successful like result to the detail view: it shows the liker panel and grid, switches
 * the icon to the liked image, marks the goods liked and puts the returned liker first in the
 * list. The list is then trimmed and handed to a new grid adapter. RemoveItemRunnable reverses
 * these steps.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopDetailPageView;

final class AddItemRunnable
implements Runnable
{
	private LikeTask outer;
	private LikeResult result;

	AddItemRunnable(LikeTask likeTask, LikeResult result)
	{
		this.outer = likeTask;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.getLikerPanel(this.outer.outer.view).setVisibility(View.VISIBLE);
		WeShopDetailPageView.getLikerGrid(this.outer.outer.view).setVisibility(View.VISIBLE);
		WeShopDetailPageView.onLikeChanged(this.outer.outer.view);
		WeShopDetailPageView.getLikeIcon(this.outer.outer.view).setImageResource(R.drawable.ws_liked);
		WeShopDetailPageView.getDetail(this.outer.outer.view).goods.liked = true;
		WeShopDetailPageView.getDetail(this.outer.outer.view).goods.likers.add(0, this.result.liker);
		// The more-likers view follows the goods' likeCount, not the list size, so it appears only
		// once likeCount is above six.
		if (WeShopDetailPageView.getDetail(this.outer.outer.view).goods.likeCount > 6)
			WeShopDetailPageView.getMoreLikersView(this.outer.outer.view)
			.setVisibility(View.VISIBLE);
		else
			WeShopDetailPageView.getMoreLikersView(this.outer.outer.view).setVisibility(View.GONE);
		// at most six likers are shown
		if (WeShopDetailPageView.getDetail(this.outer.outer.view).goods.likers
				.size() > 6)
			WeShopDetailPageView.getDetail(this.outer.outer.view).goods.likers.remove(-1 + WeShopDetailPageView.getDetail(this.outer.outer.view).goods.likers
					.size());
		// A new adapter is built over the trimmed list and set on the grid. For example, with six
		// likers shown, the new one goes to index 0, the list reaches seven, and the last entry is
		// removed, so the new liker shows first among six.
		WeShopDetailPageView.setLikerAdapter(this.outer.outer.view, new LikerAdapter(this.outer.outer.view,
				WeShopDetailPageView.getDetail(this.outer.outer.view).goods.likers));
		WeShopDetailPageView.getLikerGrid(this.outer.outer.view).setAdapter(
				WeShopDetailPageView.getLikerAdapter(this.outer.outer.view));
	}
}
