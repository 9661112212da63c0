package unnamed;

import cn.zhui.client2720512.view.WeShopCommentListView;

/**
 * Shows the status message of a comment post result through the comment view on its activity.
 */
final class CommentRefreshRunnable
implements Runnable
{
  private CommentSubmitter owner;
  private CommentResult comment;
  
  CommentRefreshRunnable(CommentSubmitter paramCommentSubmitter, CommentResult paramCommentResult)
  {
    this.owner = paramCommentSubmitter;
    this.comment = paramCommentResult;
  }
  
  @Override
  public final void run()
  {
    WeShopCommentListView.showMessage(this.owner.view, WeShopCommentListView.getActivity(this.owner.view), this.comment.status.message);
  }
}
