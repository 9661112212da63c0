/*
 * Keeps a WeShopMyOrderView and forwards each ShopOrder it is given to that view's showOrder.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopMyOrderView;

public class WeShopOrderController {

  public final WeShopMyOrderView view;

  public WeShopOrderController(WeShopMyOrderView view) {
    this.view = view;
  }

  public void showOrder(ShopOrder order) {
    view.showOrder(order);
  }
  
}
