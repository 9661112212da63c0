/*
 * Restarts loading for a tapped grid cell: back to page 1 with the cell's item id in the request,
 * flagged as a reload so that ListRefreshTask clears the old items, with the progress dialog shown
 * and the load task running on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.CListGridImgTxtView;

final class ImageClickListener implements View.OnClickListener {
	private ImgTxtGridAdapter adapter;
	private GridItem item;
	ImageClickListener(ImgTxtGridAdapter adapter,GridItem item){
		this.adapter= adapter;
		this.item = item;
	}
	public final void onClick(View v) {
      CListGridImgTxtView.setPageIndex(this.adapter.view, 1);
      CListGridImgTxtView.getRequest(this.adapter.view).itemId = this.item.itemId;
      CListGridImgTxtView.setReloading(this.adapter.view, true);
      CListGridImgTxtView.getProgressDialog(this.adapter.view).show();
      new Thread(CListGridImgTxtView.getLoadTask(this.adapter.view)).start();
    }
}
