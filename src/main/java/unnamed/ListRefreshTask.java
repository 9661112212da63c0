/*
 * Merges a freshly fetched page into the grid view's item lists and refreshes the grid. For a
 * reload both lists are emptied first; otherwise a trailing LoadingItem or MoreItem placeholder is
 * dropped. The header is updated when items remain, or shown anew when both lists are empty. The
 * page's feed items are then appended, or its grid items when it has no feed items, and are either
 * pushed to the current adapter (page above 1) or given a new adapter (page 1). Finally loading is
 * marked finished, the page data is handed to the host activity and the progress dialog is
 * dismissed.
 */
package unnamed;

import cn.zhui.client2720512.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ListRefreshTask implements Runnable {
  private CListGridImgTxtView view;
  
  public ListRefreshTask(CListGridImgTxtView view) {
    this.view = view;
  }
  
  public final void run() {
      if (CListGridImgTxtView.isReloading(this.view)) {
          CListGridImgTxtView.getListItems(this.view).clear();
          CListGridImgTxtView.getGridItems(this.view).clear();    
      } else {
      	//移除加载和更多
          if(CListGridImgTxtView.getListItems(this.view).size()>0){
          	// Only the last entry is checked, so at most one placeholder is removed per list.
          	if(CListGridImgTxtView.getListItems(this.view).get(CListGridImgTxtView.getListItems(this.view).size()-1) instanceof LoadingItem)
          	{
          		CListGridImgTxtView.getListItems(this.view).remove(CListGridImgTxtView.getListItems(this.view).size()-1);
              	// In display mode 1 the grid's adapter is notified right away; the cast expects a
              	// ListItemAdapter.
              	if(CListGridImgTxtView.getDisplayMode(this.view)==1)
              	{
              		ListItemAdapter adapter =(ListItemAdapter) CListGridImgTxtView.getGridView(this.view).getAdapter();
              		adapter.items = CListGridImgTxtView.getListItems(this.view);
              		adapter.notifyDataSetChanged();
              	}
          	}          	
          }

          if(CListGridImgTxtView.getGridItems(this.view).size()>0){
          	if(CListGridImgTxtView.getGridItems(this.view).get(CListGridImgTxtView.getGridItems(this.view).size()-1) instanceof MoreItem)
          	{
          		CListGridImgTxtView.getGridItems(this.view).remove(CListGridImgTxtView.getGridItems(this.view).size()-1);
              	if(CListGridImgTxtView.getDisplayMode(this.view)==1)
              	{
              		// Here the same grid's adapter is cast to ImgTxtGridAdapter instead.
              		ImgTxtGridAdapter adapter = (ImgTxtGridAdapter) CListGridImgTxtView.getGridView(this.view).getAdapter();
              		adapter.images = CListGridImgTxtView.getGridItems(this.view);
              		adapter.notifyDataSetChanged();
              	}
          	}          		
          }
      }
  
      //判断是否更新抬头页面数据
      if(CListGridImgTxtView.getListItems(this.view).size() > 0 || CListGridImgTxtView.getGridItems(this.view).size() > 0)
      {
    	  // After a reload both lists are empty at this point, so a reload always takes the
    	  // showHeader path.
    	  CListGridImgTxtView.updateHeader( this.view,  CListGridImgTxtView.getPageData(this.view).header);
      } else{
          this.view.showHeader( CListGridImgTxtView.getPageData(this.view).header);
      }
      
      //添加Item
      if(CListGridImgTxtView.getPageData(this.view).listItems.size() > 0){
          // Feed items take precedence: the page's grid items are added only when it has no feed
          // items.
          for(FeedItem item : (ArrayList<FeedItem>) CListGridImgTxtView.getPageData(this.view).listItems){
          	//包含图文
        	  CListGridImgTxtView.getListItems(this.view).add(item);                 //向List添加视图Item
          }		
           
          // Later pages reuse the existing adapter and only repoint and notify it, while page 1
          // gets a new adapter built from the view's lists.
          if(CListGridImgTxtView.getPageIndex(this.view)>1)
          {
        	  try {
        		  ListItemAdapter adapter = (ListItemAdapter) CListGridImgTxtView.getGridView(this.view).getAdapter();
        		  adapter.items = CListGridImgTxtView.getListItems(this.view);
        		  adapter.notifyDataSetChanged();
        	  } catch (Exception e) {}
          } else{
        	  CListGridImgTxtView.getGridView(this.view).setAdapter(new ListItemAdapter(this.view,CListGridImgTxtView.getHostActivity(this.view)));
          }
      }
      else if(CListGridImgTxtView.getPageData(this.view).gridItems.size() > 0)
      {
          for(GridItem item : (ArrayList<GridItem>) CListGridImgTxtView.getPageData(this.view).gridItems){
          	CListGridImgTxtView.getGridItems(this.view).add(item);     //向Grid添加视图Item
          }

          if(CListGridImgTxtView.getPageIndex(this.view)>1)
          {
        	  try {
        		  ImgTxtGridAdapter adapter = (ImgTxtGridAdapter) CListGridImgTxtView.getGridView(this.view).getAdapter();
        		  adapter.images = CListGridImgTxtView.getGridItems(this.view);
        		  adapter.notifyDataSetChanged();
        	  } catch (Exception e) {}
          } else{
        	  CListGridImgTxtView.getGridView(this.view).setAdapter(new ImgTxtGridAdapter(this.view,CListGridImgTxtView.getHostActivity(this.view)));
          }
      }
      CListGridImgTxtView.setLoading(this.view, false);//正在加载更多为False 
      CListGridImgTxtView.getHostActivity(this.view).applyPageData(CListGridImgTxtView.getPageData(this.view));
      CListGridImgTxtView.getProgressDialog(this.view).dismiss();
  }
}
