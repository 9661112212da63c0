/*
 * Loads the first page of twenty comments in the background, then either opens a comment screen or
 * adds a comment list to a given container. The constructor shows a loading dialog at once, and
 * onPostExecute dismisses it on every path after the outcome is shown. The fetched result is kept
 * in a field so that onPostExecute can pass it to the screen or the list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.LayoutRelative;
import cn.zhui.client2720512.view.WeShopCommentListView;

public final class CommentLoadTask extends
AsyncTask<Object, Object, Object>
{
	private CommentListResult result;
	private InnerItem innerItem;
	/**
	 * Only 0 (startActivity) and 1 (startActivityForResult) start the comment screen.
	 */
	private int mode;
	private ActionItem action;
	private Context context;
	private LoadingDialog dialog;
	private Intent intent;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadComments();
	}

	@Override
	protected final void onPostExecute(Object result) {
		CommentListResult commentsResult = (CommentListResult) result;
		// A null result, for example when the load threw, shows a generic error text. A result
		// whose status failed shows the server's message instead.
		if (commentsResult != null) {
			if (commentsResult.status.success) {
				// a negative mode shows the list inside the container instead of opening a screen
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("Comment", this.result);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// FLAG_ACTIVITY_NO_HISTORY
					if (!action.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					// Mode 1 casts the context to an Activity and uses request code 60234, so the
					// caller can recognise the reply.
					if (mode == 0) {
						context.startActivity(intent);
					}
					else if (mode == 1) {
						((Activity) context).startActivityForResult(
								intent, 60234);
					}
				} else {
					// This path casts the context to BaseActivity, so it works only when the task
					// was created with one.
					WeShopCommentListView weShopCommentListView = new WeShopCommentListView(
							context);
					weShopCommentListView.setLayoutParams(layoutParams);
					weShopCommentListView.init(((BaseActivity) context),
							action, this.result);
					container.addView(weShopCommentListView);
				}
			} else {
				ActionDispatcher.showError(((Activity) context),
						this.result.status.message, this.result.status);
			}
		} else {
			ActionDispatcher.showError(((Activity) context),
					context.getString(R.string.errortips6), null);
		}
		dialog.dismiss();
		super.onPostExecute(result);
	}

	public CommentLoadTask(Context context, ActionItem action,
			int mode, InnerItem innerItem,
			LayoutRelative layoutRelative,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = layoutRelative;
		this.layoutParams = layoutParams;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	private CommentListResult loadComments() {
		try {
			// Shop comment actions use the shop comment query and every other type uses the
			// general one; both ask for page 1 with twenty items.
			if (this.action.type == ActionDispatcher.SHOP_COMMENTS) {
				this.result = AddressRepository.loadShopComments(this.context,
						this.action.actionParam, 1, 20);
			} else {
				this.result = AddressRepository.loadComments(this.context,
						this.action.actionParam, 1, 20);
			}
		} catch (Exception e) {
			// The exception is only printed and the result field keeps its old value, null on a
			// first run, which onPostExecute reports as an error.
			e.printStackTrace();
		}
		return result;
	}
}
