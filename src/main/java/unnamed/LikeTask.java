package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2720512.view.WeShopDetailPageView;

/**
 * Likes the goods, or unlikes it when liked, on the server; then shows the liker added or taken
 * away, or the server's message.
 */
public final class LikeTask extends AsyncTask {
	final LikeClickListener outer;

	LikeTask(LikeClickListener outer) {
		this.outer = outer;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			ItemDetail detail = WeShopDetailPageView.getDetail(outer.view);
			LikeResult result = AddressRepository.like(WeShopDetailPageView.getActivity(outer.view), detail.goods.id, !detail.goods.liked);
			if (!result.status.success)
				return new LikeFailureRunnable(this, result);
			detail.goods.likeCount = result.likeCount;
			return detail.goods.liked ? (Object) new RemoveItemRunnable(this, result) : new AddItemRunnable(this, result);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (result != null)
			WeShopDetailPageView.getUiHandler(outer.view).post((Runnable) result);
	}
}
