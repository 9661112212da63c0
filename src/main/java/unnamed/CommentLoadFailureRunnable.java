/*
 * Shows the status message of the view's stored result as read at run time, so a result stored
 * after posting is the one shown.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopCommentListView;

final class CommentLoadFailureRunnable
implements Runnable
{
  private CommentLoader owner;
  
  CommentLoadFailureRunnable(CommentLoader loader)
  {
    this.owner = loader;
  }
  
  @Override
  public final void run()
  {
    WeShopCommentListView.showMessage(this.owner.view, WeShopCommentListView.getActivity(this.owner.view), WeShopCommentListView.getResult(this.owner.view).status.message);
  }
}
