/*
 * Stores the given Menu on the ContentShowView and reloads it, passing true only when the view's
 * OrgURL is not the empty string.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client2720512.view.ContentShowView;

public class ContentMenuHelper {

  public final ContentShowView view;

  public ContentMenuHelper(ContentShowView view) {
    this.view = view;
  }

  public void updateMenu(Menu menu) {
    view.mMenu = menu;
    view.reloadMenu(!view.OrgURL.equals(""));
  }

}
