/*
 * After a comment is posted, this resets the comment input and puts the returned comment at the
 * top of the shown list.
 */
package unnamed;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopCommentListView;

final class CommentInsertRunnable
implements Runnable
{
  private CommentSubmitter owner;
  private CommentResult result;
  
  CommentInsertRunnable(CommentSubmitter submitter, CommentResult result)
  {
    this.owner = submitter;
    this.result = result;
  }
  
  @Override
  public final void run()
  {
    WeShopCommentListView.getInputManager(this.owner.view).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(this.owner.view).getWindowToken(), 0);
    WeShopCommentListView.getCommentInput(this.owner.view).setText("");
    WeShopCommentListView.getCommentInput(this.owner.view).setBackgroundResource(R.drawable.ws_input_normal);
    WeShopCommentListView.getCommentInput(this.owner.view).clearFocus();
    // Index 0 places the new comment first. The adapter holds this same list object, so the notify
    // below redraws the list with the new entry.
    WeShopCommentListView.getComments(this.owner.view).add(0, this.result.comment);
    WeShopCommentListView.getAdapter(this.owner.view).notifyDataSetChanged();
  }
}
