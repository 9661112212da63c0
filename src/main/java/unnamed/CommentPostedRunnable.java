/*
 * Applies a posted comment to the detail view. It empties and unfocuses the input, hides the
 * keyboard and resets the input's background, puts the comment at the top of the preview list,
 * then switches to tab 0. The current list size selects one of three cases: create the list and
 * adapter, just insert, or drop the third entry to make room.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopDetailPageView;

import java.util.ArrayList;

final class CommentPostedRunnable implements Runnable {
	private CommentPostTask outer;
	private CommentResult result;

	CommentPostedRunnable(CommentPostTask postTask, CommentResult result) {
		this.outer = postTask;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.getCommentInput(this.outer.outer.view).setText("");
		WeShopDetailPageView.getInputMethodManager(this.outer.outer.view).hideSoftInputFromWindow(
				WeShopDetailPageView.getCommentInput(this.outer.outer.view).getWindowToken(),
				0);
		WeShopDetailPageView.getCommentInput(this.outer.outer.view).setBackgroundResource(R.drawable.ws_input_normal);
		WeShopDetailPageView.getCommentInput(this.outer.outer.view).clearFocus();
		// Null or empty list: a new list holds only the new comment, the list view is made
		// visible, and a new adapter over that list is set on it.
		if ((WeShopDetailPageView.getDetail(this.outer.outer.view).comments.list == null)
				|| (WeShopDetailPageView.getDetail(this.outer.outer.view).comments.list
						.size() <= 0)) {
			WeShopDetailPageView.getDetail(this.outer.outer.view).comments.list = new ArrayList();
			WeShopDetailPageView.getCommentListView(this.outer.outer.view).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getDetail(this.outer.outer.view).comments.list.add(this.result.comment);
			WeShopDetailPageView.setCommentAdapter(this.outer.outer.view, new DynamicData(this.outer.outer.view,
					WeShopDetailPageView.getDetail(this.outer.outer.view).comments.list));
			WeShopDetailPageView.getCommentListView(this.outer.outer.view).setAdapter(WeShopDetailPageView.getCommentAdapter(this.outer.outer.view));
			this.outer.outer.view.setTab(0);
			return;
		}
		// One or two comments: the new comment is inserted first and the existing adapter is
		// notified, so two entries become three.
		if ((WeShopDetailPageView.getDetail(this.outer.outer.view).comments.list.size() > 0) &&
				(WeShopDetailPageView.getDetail(this.outer.outer.view).comments.list
						.size() <= 2)) {
			WeShopDetailPageView.getDetail(this.outer.outer.view).comments.list.add(0, this.result.comment);
			WeShopDetailPageView.getCommentAdapter(this.outer.outer.view).notifyDataSetChanged();
			this.outer.outer.view.setTab(0);
			return;
		}
		// only three comments are kept in the preview
		WeShopDetailPageView.getDetail(this.outer.outer.view).comments.list.remove(2);
		// Example: a list a, b, c loses c and becomes new, a, b.
		WeShopDetailPageView.getDetail(this.outer.outer.view).comments.list.add(0, this.result.comment);
		WeShopDetailPageView.getCommentAdapter(this.outer.outer.view).notifyDataSetChanged();
		this.outer.outer.view.setTab(0);
	}
}
