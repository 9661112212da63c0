/*
 * A click asks for confirmation before leaving the pay screen. OK runs PayConfirmListener, which
 * reaches the activity through this listener's field; Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.WeShopPayActivity;

public final class PayClickListener
  implements View.OnClickListener
{
  final WeShopPayActivity activity;

  public PayClickListener(WeShopPayActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View v)
  {
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon_info).setTitle(R.string.str_err_warning).setMessage(R.string.ws_pay_leave_confirm).setPositiveButton(R.string.btn_ok, new PayConfirmListener(this)).setNegativeButton(R.string.btn_cancel, null).show();
  }
}
