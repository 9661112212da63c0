/*
 * Forwards a pause to the shared CListMapView instance; the constructor's view is not kept.
 */
package unnamed;

import cn.zhui.client2720512.view.CListMapView;

public class CListMapPauser {

  public CListMapPauser(CListMapView view) {
  }

  public void pause() {
    CListMapView.getInstance().onPause();
  }

}
