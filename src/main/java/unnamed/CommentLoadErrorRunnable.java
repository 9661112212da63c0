/*
 * Shows the message of an exception caught while loading comments, through the comment view's
 * message helper with its activity.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopCommentListView;

final class CommentLoadErrorRunnable
implements Runnable
{
  private CommentLoader owner;
  private Exception error;
  
  CommentLoadErrorRunnable(CommentLoader loader, Exception error)
  {
    this.owner = loader;
    this.error = error;
  }
  
  @Override
  public final void run()
  {
    WeShopCommentListView.showMessage(this.owner.view, WeShopCommentListView.getActivity(this.owner.view), this.error.getMessage());
  }
}
