/*
 * Confirming the leave sets result 1. It then starts BaseActivity with an ActionItem of type
 * 200003, buyok false and the activity's toUID, and finishes the pay screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.WeShopPayActivity;

final class PayConfirmListener
  implements DialogInterface.OnClickListener
{
  private PayClickListener owner;

  PayConfirmListener(PayClickListener listener)
  {
    this.owner = listener;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.activity.setResult(1);
    Intent intent = new Intent(this.owner.activity.getBaseContext(), BaseActivity.class);
    ActionItem actionItem = new ActionItem();
    actionItem.type = 200003;
    intent.putExtra("buyok", false);
    intent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.activity));
    intent.putExtra("ActionItem", actionItem);
    // WeShopPayResultHandler uses the same request code 60234 on its success path, where buyok is
    // true instead.
    this.owner.activity.startActivityForResult(intent, 60234);
    this.owner.activity.finish();
  }
}
