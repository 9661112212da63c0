package unnamed;

import cn.zhui.client2720512.view.WeShopCommentListView;

/**
 * Reloads page 1 of shop comments and replaces the shown list. A failed reload keeps the list and
 * only ends the loading; exceptions are printed.
 */
public final class CommentListRefresher
implements Runnable
{
  private WeShopCommentListView view;
  
  public CommentListRefresher(WeShopCommentListView view)
  {
    this.view = view;
  }
  
  @Override
  public final void run()
  {
    try
    {
      CommentListResult result = AddressRepository.loadShopComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getActionItem(this.view).actionParam, 1, 20);
      // The old comments are cleared only inside this branch, before the new result is stored and
      // shown.
      if (result.status.success)
      {
        WeShopCommentListView.getComments(this.view).clear();
        WeShopCommentListView.setResult(this.view, result);
        WeShopCommentListView.getListView(this.view).isLastPage = result.paging.page == result.paging.pageCount;
        WeShopCommentListView.onCommentsLoaded(this.view);
      }
      else
      {
        WeShopCommentListView.setLoading(this.view, false);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopCommentListView.setLoading(this.view, false);
    }
  }
}
