/*
 * Starts payment for the tapped option according to its type code. Type 2 shows a paying progress
 * dialog, stores it on the activity, then runs PayTask. Type 1 runs PayTask only when
 * PayChecker.check passes, and shows no dialog here. Any other code does nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.WeShopPayActivity;

final class PayOptionClickListener
  implements View.OnClickListener
{
  private PayOptionAdapter adapter;
  private int position;

  PayOptionClickListener(PayOptionAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  public final void onClick(View v)
  {
    switch (((PayOption)this.adapter.items.get(this.position)).typeCode)
    {
      case 2:
          WeShopPayActivity.setProgressDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity, "", this.adapter.activity.getString(R.string.ws_paying)));
          new PayTask(this.adapter.activity, WeShopPayActivity.getTradeIds(this.adapter.activity), WeShopPayActivity.getTradeId(this.adapter.activity), this.adapter.context, ((PayOption)this.adapter.items.get(this.position)).typeCode).execute();
          break;
      case 1:
          PayChecker localPayChecker = new PayChecker(this.adapter.activity);
          // When the check fails, no request is made and no dialog is shown.
          if (localPayChecker.check())
            new PayTask(this.adapter.activity, WeShopPayActivity.getTradeIds(this.adapter.activity), WeShopPayActivity.getTradeId(this.adapter.activity), this.adapter.context, ((PayOption)this.adapter.items.get(this.position)).typeCode).execute();
          break;
    }
  }
}
