/*
 * Holds one payment choice: the text shown and a type code that selects its icon and payment path.
 */
package unnamed;

import cn.zhui.client2720512.WeShopPayActivity;

public final class PayOption
{
  String label;
  int typeCode;

  public PayOption(WeShopPayActivity activity, String label, int typeCode)
  {
    this.label = label;
    this.typeCode = typeCode;
  }
}
