/*
 * Loads one page of twenty comments for the view's current page and stores the result on the view.
 * Shop comment actions use the shop loader, and any other type uses the general one, both with the
 * action's parameter. A refusal or an exception clears the loading flag and posts a message
 * runnable to the view's handler. Success leaves the flag set and calls onCommentsLoaded.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopCommentListView;

public final class CommentLoader
implements Runnable
{
  final WeShopCommentListView view;
  
  public CommentLoader(WeShopCommentListView view)
  {
    this.view = view;
  }
  
  @Override
  public final void run()
  {
    WeShopCommentListView.setLoading(this.view, true);
    try
    {
      if (WeShopCommentListView.getActionItem(this.view).type == ActionDispatcher.SHOP_COMMENTS) {
        WeShopCommentListView.setResult(this.view, AddressRepository.loadShopComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).actionParam, WeShopCommentListView.getPage(this.view), 20));
      } else {
        WeShopCommentListView.setResult(this.view, AddressRepository.loadComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).actionParam, WeShopCommentListView.getPage(this.view), 20));
      }
      if (!WeShopCommentListView.getResult(this.view).status.success)
      {
        // A refused page clears the loading flag too, so that it can be asked for again.
        WeShopCommentListView.setLoading(this.view, false);
        WeShopCommentListView.getHandler(this.view).post(new CommentLoadFailureRunnable(this));
      }
      else
      {
        // The page and page count come from the server's paging and replace the requested page.
        WeShopCommentListView.setPage(this.view, WeShopCommentListView.getResult(this.view).paging.page);
        WeShopCommentListView.setPageCount(this.view, WeShopCommentListView.getResult(this.view).paging.pageCount);
        // The last page is reached when the page equals the count: page 3 of 3 sets it, while page
        // 2 of 3 leaves more pages open.
        if (WeShopCommentListView.getPage(this.view) == WeShopCommentListView.getPageCount(this.view)) {
          WeShopCommentListView.getListView(this.view).isLastPage = true;
        } else {
          WeShopCommentListView.getListView(this.view).isLastPage = false;
        }
        WeShopCommentListView.onCommentsLoaded(this.view);
      }
    }
    catch (Exception e)
    {
      WeShopCommentListView.setLoading(this.view, false);
      WeShopCommentListView.getHandler(this.view).post(new CommentLoadErrorRunnable(this, e));
    }
  }
}
