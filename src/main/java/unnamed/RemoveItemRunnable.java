/*
 * Applies an unlike result to the detail view. It resets the icon and the liked flag and removes
 * the matching liker, then either rebuilds the liker grid or hides it when no likers remain.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopDetailPageView;

final class RemoveItemRunnable implements Runnable {
	private LikeTask outer;
	private LikeResult result;

	RemoveItemRunnable(LikeTask likeTask, LikeResult result) {
		this.outer = likeTask;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.onLikeChanged(this.outer.outer.view);
		WeShopDetailPageView.getLikeIcon(this.outer.outer.view).setImageResource(R.drawable.ws_like);
		WeShopDetailPageView.getDetail(this.outer.outer.view).goods.liked = false;
		// drop the first liker (from the end) whose id matches the result
		boolean found = false;
		// The scan runs from the end and stops at the first id match, so at most one entry is
		// removed; for example, ids 5, 9, 5 with result 5 remove index 2.
		for (int i = -1 + WeShopDetailPageView.getDetail(this.outer.outer.view).goods.likers
				.size(); i >= 0
				&& !found; i--) {
			LikerItem liker = (LikerItem) WeShopDetailPageView.getDetail(this.outer.outer.view).goods.likers
					.get(i);
			if (liker.id == this.result.liker.id) {
				found = true;
				WeShopDetailPageView.getDetail(this.outer.outer.view).goods.likers.remove(i);
			}
		}
		// The more-likers view again follows likeCount rather than the list size, and a new
		// adapter is set over the shortened list.
		if (WeShopDetailPageView.getDetail(this.outer.outer.view).goods.likers.size() > 0) {
			if (WeShopDetailPageView.getDetail(this.outer.outer.view).goods.likeCount > 6) {
				WeShopDetailPageView.getMoreLikersView(this.outer.outer.view).setVisibility(View.VISIBLE);
			} else {
				WeShopDetailPageView.getMoreLikersView(this.outer.outer.view).setVisibility(View.GONE);
			}
			WeShopDetailPageView.setLikerAdapter(this.outer.outer.view, new LikerAdapter(
					this.outer.outer.view, WeShopDetailPageView.getDetail(
							this.outer.outer.view).goods.likers));
			WeShopDetailPageView.getLikerGrid(this.outer.outer.view).setAdapter(
					WeShopDetailPageView.getLikerAdapter(this.outer.outer.view));
		} else {
			// Once the last liker is gone, the grid becomes invisible and the panel is removed
			// from layout.
			WeShopDetailPageView.getLikerGrid(this.outer.outer.view).setVisibility(View.INVISIBLE);
			WeShopDetailPageView.getLikerPanel(this.outer.outer.view).setVisibility(View.GONE);
		}
	}
}
