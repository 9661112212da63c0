package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.WeShopPayActivity;

final class PayConfirmListener
  implements DialogInterface.OnClickListener
{
  private PayClickListener owner;

  PayConfirmListener(PayClickListener paramPayClickListener)
  {
    this.owner = paramPayClickListener;
  }

  /**
   * Opens BaseActivity with action type 200003, buyok false and the recipient UID, using request
   * code 60234. The pay screen then finishes with result 1.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.owner.activity.setResult(1);
    Intent localIntent = new Intent(this.owner.activity.getBaseContext(), BaseActivity.class);
    ActionItem localActionItem = new ActionItem();
    localActionItem.type = 200003;
    localIntent.putExtra("buyok", false);
    localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.activity));
    localIntent.putExtra("ActionItem", localActionItem);
    this.owner.activity.startActivityForResult(localIntent, 60234);
    this.owner.activity.finish();
  }
}
