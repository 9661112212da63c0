/*
 * Hands a saved-state Bundle to the shared CListMapView instance to restore; the constructor's
 * view is not kept.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2720512.view.CListMapView;

public class CListMapRestorer {

  public CListMapRestorer(CListMapView view) {
  }

  public void restoreState(Bundle state) {
    CListMapView.getInstance().onRestoreInstanceState(state);
  }

}
