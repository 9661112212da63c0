/*
 * Keeps a CShakeView and, on each refresh call, refreshes the view that CShakeView.getInstance
 * returns for it.
 */
package unnamed;

import cn.zhui.client2720512.view.CShakeView;

public class CShakeController {

  public final CShakeView view;

  public CShakeController(CShakeView view) {
    this.view = view;
  }

  public void refresh() {
    CShakeView.getInstance(view).refresh();
  }

}
