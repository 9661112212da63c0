/*
 * Merges the view's latest loaded page of comments into the shown list, then ends the loading
 * state. A refresh first empties the list, and the page's comments are then appended in order.
 * Page 1 gets a new adapter over the shared list, while later pages only notify the existing
 * adapter.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopCommentListView;

import java.util.Iterator;

public final class CommentListUpdater
implements Runnable
{
  private WeShopCommentListView view;
  
  public CommentListUpdater(WeShopCommentListView view)
  {
    this.view = view;
  }
  
  @Override
  public final void run()
  {
    if (WeShopCommentListView.isRefreshing(this.view)) {
      WeShopCommentListView.getComments(this.view).clear();
    }
    // An empty page adds nothing and leaves the adapter alone, but loading is still cleared below.
    if (WeShopCommentListView.getResult(this.view).comments.size() > 0)
    {
      Iterator iterator = WeShopCommentListView.getResult(this.view).comments.iterator();
      while (iterator.hasNext())
      {
        Comment comment = (Comment)iterator.next();
        WeShopCommentListView.getComments(this.view).add(comment);
      }
      // later pages only refresh the existing adapter
      if (WeShopCommentListView.getPage(this.view) > 1)
      {
        WeShopCommentListView.getAdapter(this.view).notifyDataSetChanged();
      }
      else
      {
        WeShopCommentListView.setAdapter(this.view, new CommentListAdapter(this.view, WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getAdapterConfig(this.view), WeShopCommentListView.getComments(this.view)));
        WeShopCommentListView.getListView(this.view).setAdapter(WeShopCommentListView.getAdapter(this.view));
      }
    }
    WeShopCommentListView.setLoading(this.view, false);
  }
}
