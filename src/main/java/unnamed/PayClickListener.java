package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2720512.WeShopPayActivity;

public final class PayClickListener
  implements View.OnClickListener
{
  final WeShopPayActivity activity;

  public PayClickListener(WeShopPayActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Asks for confirmation first. Only the positive button continues, through PayConfirmListener;
   * the negative button just dismisses.
   */
  public final void onClick(View v)
  {
    new AlertDialog.Builder(this.activity).setIcon(2130837662).setTitle(2131165224).setMessage(2131165382).setPositiveButton(2131165221, new PayConfirmListener(this)).setNegativeButton(2131165222, null).show();
  }
}
