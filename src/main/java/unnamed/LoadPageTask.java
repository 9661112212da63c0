/*
 * Fetches the current page for the grid view, using its request, page index and extra parameters,
 * and stores the result as the view's page data. RetryListener and ImageClickListener run it on a
 * new thread. An unsuccessful response is handed to PostLoadTask on the view's handler and stops
 * there, while a successful one goes on to updateData. Any exception clears the loading flag and
 * posts ErrorDialogTask.
 */
package unnamed;

import cn.zhui.client2720512.view.CListGridImgTxtView;

public final class LoadPageTask implements Runnable {
  /**
   * Package-visible so the dialog task and listeners built from this task can reach the view.
   */
  final CListGridImgTxtView view;
  
  public LoadPageTask(CListGridImgTxtView view) {
    this.view = view;
  }
  
  public final void run() {
    //获取数据
    CListGridImgTxtView.setLoading(this.view, true);
      
    try {
      CListGridImgTxtView.setPageData( this.view,  AddressRepository.fetchPage( CListGridImgTxtView.getHostActivity(this.view), CListGridImgTxtView.getRequest(this.view), "", CListGridImgTxtView.getPageIndex(this.view), 0, CListGridImgTxtView.getExtraParams(this.view)));
      CListGridImgTxtView.setFirstLoad(this.view, false);
          
      ApiResponse response = null; 
      if ( CListGridImgTxtView.getPageData(this.view).response.success == false){
          response = CListGridImgTxtView.getPageData(this.view).response;
          final String message = CListGridImgTxtView.getPageData(this.view).response.message;
          //提示信息
          CListGridImgTxtView.getHandler(this.view).post(new PostLoadTask(this,response,message));
    
          return;
      }
		//更新数据
      CListGridImgTxtView.updateData(this.view);
    } catch (Exception e) {
      CListGridImgTxtView.getProgressDialog(this.view).dismiss();
      CListGridImgTxtView.setLoading(this.view, false);
      
      //提示询问
      CListGridImgTxtView.getHandler(this.view).post(new ErrorDialogTask(this,e));
    }
  }
}
