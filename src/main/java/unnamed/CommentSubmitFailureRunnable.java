/*
 * Shows the status message of a refused comment submission. It uses the result captured at
 * creation, not the view's stored result.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopCommentListView;

final class CommentSubmitFailureRunnable
implements Runnable
{
  private CommentSubmitter owner;
  private CommentResult result;
  
  CommentSubmitFailureRunnable(CommentSubmitter submitter, CommentResult result)
  {
    this.owner = submitter;
    this.result = result;
  }
  
  @Override
  public final void run()
  {
    WeShopCommentListView.showMessage(this.owner.view, WeShopCommentListView.getActivity(this.owner.view), this.result.status.message);
  }
}
